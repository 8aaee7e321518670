// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap:8.0.0): see MapView for why. The my-location
// dot style (kept; the placeholder draws no dot).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int strokeColor, radiusFillColor, myLocationType = 4;

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }
}
