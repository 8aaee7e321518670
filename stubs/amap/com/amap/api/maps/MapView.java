// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap:8.0.0). The served jar draws through its native
// libAMapSDK_MAP_v8_0_0.so (armeabi-v7a only), which no JVM here loads: under Robolectric the view is
// made but moveCamera changes nothing (the camera stays at Beijing, zoom 10) and it leaves a non-daemon
// "amap-global-threadPool" thread. This MapView is a plain placeholder: a coloured FrameLayout showing
// the camera target and zoom, the markers as views, and the info window of the marker that shows one.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final TextView label;
    private final LinearLayout markerViews;
    private View infoWindow;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xDA));
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        markerViews = new LinearLayout(context);
        markerViews.setOrientation(LinearLayout.VERTICAL);
        markerViews.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(markerViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        getMap();
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        markerViews.removeAllViews();
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
    }

    void showCamera(double lat, double lng, float zoom) {
        label.setText(String.format(Locale.ROOT, "地图 %.5f, %.5f  缩放 %.1f", lat, lng, zoom));
    }

    void addMarkerView(Marker marker, android.graphics.Bitmap icon) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setText(marker.getTitle() == null ? "" : marker.getTitle());
        if (icon != null) v.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), icon), null, null);
        else v.setText("● " + v.getText());
        markerViews.addView(v);
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = window;
        if (window != null) addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }
}
