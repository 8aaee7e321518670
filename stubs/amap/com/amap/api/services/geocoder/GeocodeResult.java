// Stand-in for the AMap search SDK (com.amap.api:search:7.9.0), see GeocodeSearch.
package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Holds the query and its found addresses.
 */
public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(GeocodeQuery query, List<GeocodeAddress> list) {
        this.query = query;
        this.geocodeAddressList = list;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
