// Stand-in for the AMap search SDK (com.amap.api:search:7.9.0), see GeocodeSearch: the reverse-geocode
// result type of the listener (the app starts no reverse geocoding).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
