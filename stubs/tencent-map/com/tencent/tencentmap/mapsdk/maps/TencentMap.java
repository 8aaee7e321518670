// Stand-in for the Tencent map SDK (tencent-map-vector-sdk:4.3.9.9): see MapView for why. Keeps the
// camera, markers and settings and shows them on the placeholder; camera animations finish at once
// (callbacks on the main looper); the map counts as loaded as soon as it exists; "my location" is the
// place of the renbeno.location.lat/lng system properties (default 31.2304, 121.4737).
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class TencentMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private boolean myLocationEnabled;
    private int mapStyle;
    private int markerCount;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    TencentMap(MapView view) {
        this.view = view;
        view.showCamera(target.latitude, target.longitude, zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        reportMyLocation();
    }

    public void setMapStyle(int style) {
        // The style is only stored; the placeholder never reads mapStyle, so the map looks the
        // same whatever value is set, unlike the SDK, which redraws the map in that style.
        mapStyle = style;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        zoom = Math.max(3f, Math.min(20f, zoom + update.zoomBy));
        view.showCamera(target.latitude, target.longitude, zoom);
    }

    /**
     * durationMs is never read and onCancel is never called here, whereas in the SDK the camera
     * moves over that many milliseconds and an interrupted animation reports onCancel.
     */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final View markerView = view.addMarkerView(options.getIcon() == null ? null : options.getIcon().getBitmap());
        final Marker marker = new Marker("marker_" + (++markerCount), options.getPosition(), markerView, new Runnable() {
            @Override
            public void run() {
                view.removeMarkerView(markerView);
            }
        });
        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
            }
        });
        return marker;
    }

    public void addOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        loadedCallbacks.add(callback);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallbacks.remove(callback)) callback.onMapLoaded();
            }
        });
    }

    public void removeOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.remove(callback);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        reportMyLocation();
    }

    public Location getMyLocation() {
        if (!myLocationEnabled) return null;
        Location l = new Location("tencent");
        l.setLatitude(Double.parseDouble(System.getProperty("renbeno.location.lat", "31.2304")));
        l.setLongitude(Double.parseDouble(System.getProperty("renbeno.location.lng", "121.4737")));
        return l;
    }

    private void reportMyLocation() {
        if (!myLocationEnabled || myLocationChangeListener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnMyLocationChangeListener l = myLocationChangeListener;
                Location location = getMyLocation();
                if (l != null && location != null) l.onMyLocationChange(location);
            }
        });
    }
}
