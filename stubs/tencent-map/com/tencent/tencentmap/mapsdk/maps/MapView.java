// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk:4.3.9.9). Its MapView loads
// the native libtxmapengine.so in a static initializer, which fails on any JVM here
// (UnsatisfiedLinkError: no txmapengine in java.library.path). This MapView is a plain placeholder: a
// coloured FrameLayout showing the camera target and zoom, and the markers as clickable views.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final TextView label;
    private final LinearLayout markerViews;
    private final TencentMap map;

    public MapView(Context context, TencentMapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xE6, 0xEC, 0xF2));
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        markerViews = new LinearLayout(context);
        markerViews.setOrientation(LinearLayout.VERTICAL);
        markerViews.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(markerViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        markerViews.removeAllViews();
    }

    void showCamera(double lat, double lng, float zoom) {
        label.setText(String.format(Locale.ROOT, "地图 %.5f, %.5f  缩放 %.1f", lat, lng, zoom));
    }

    View addMarkerView(Bitmap icon) {
        View v;
        if (icon != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(new BitmapDrawable(getResources(), icon));
            v = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText("●");
            v = text;
        }
        markerViews.addView(v);
        return v;
    }

    void removeMarkerView(View v) {
        markerViews.removeView(v);
    }
}
