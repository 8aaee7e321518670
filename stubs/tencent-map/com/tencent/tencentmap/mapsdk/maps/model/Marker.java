// Stand-in for the Tencent map SDK (tencent-map-vector-sdk:4.3.9.9): see MapView for why. A marker,
// shown as a view on the placeholder map; visibility, z-index and removal act on that view.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public final class Marker {
    private final String id;
    private final LatLng position;
    private final View view;
    private final Runnable onRemove;
    private Object tag;
    private float zIndex;

    /** Made by TencentMap.addMarker with the marker's view on the map and the map's removal action. */
    public Marker(String id, LatLng position, View view, Runnable onRemove) {
        this.id = id;
        this.position = position;
        this.view = view;
        this.onRemove = onRemove;
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public float getZIndex() { return zIndex; }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        view.setZ(zIndex);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void remove() {
        onRemove.run();
    }
}
