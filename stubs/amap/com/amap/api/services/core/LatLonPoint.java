// Stand-in for the AMap search SDK (com.amap.api:search:7.9.0), whose searches are HTTP calls to AMap's
// servers (here they fail with code 1804, no network); see PoiSearch. A coordinate.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
