// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap:8.0.0): see MapView for why. A marker on the
// placeholder map; showInfoWindow shows the adapter's window on the map view.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable showInfoWindow;

    /** Made by AMap.addMarker; showInfoWindow is the map's action for this marker. */
    public Marker(MarkerOptions options, Runnable showInfoWindow) {
        this.options = options;
        this.showInfoWindow = showInfoWindow;
    }

    public LatLng getPosition() { return options.getPosition(); }
    public String getTitle() { return options.getTitle(); }
    public String getSnippet() { return options.getSnippet(); }

    public void showInfoWindow() {
        showInfoWindow.run();
    }
}
