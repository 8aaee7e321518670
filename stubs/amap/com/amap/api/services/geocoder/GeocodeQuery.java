// Stand-in for the AMap search SDK (com.amap.api:search:7.9.0), see GeocodeSearch: a place name to find.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
