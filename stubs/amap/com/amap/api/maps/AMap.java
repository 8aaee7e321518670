// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap:8.0.0): see MapView for why. Keeps the camera,
// markers and settings the app gives it and shows them on the placeholder MapView.
package com.amap.api.maps;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Keeps the camera target and a zoom clamped to 3 through 20, and relabels the MapView on each
 * move; markers become views there, and info windows come from the adapter's getInfoWindow, then
 * getInfoContents, else title and snippet text.
 */
public final class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(MapView view) {
        this.view = view;
        view.showCamera(target.latitude, target.longitude, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = Math.max(3f, Math.min(20f, update.zoom));
        view.showCamera(target.latitude, target.longitude, zoom);
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stored: the placeholder shows no my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, new Runnable() {
            @Override
            public void run() {
                showInfoWindow(marker[0]);
            }
        });
        view.addMarkerView(marker[0], options.getIcon() == null ? null : options.getIcon().getBitmap());
        return marker[0];
    }

    private void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.getTitle() + (marker.getSnippet() == null ? "" : "\n" + marker.getSnippet()));
            window = text;
        }
        view.showInfoWindow(window);
    }
}
