// Stand-in for the AMap search SDK (com.amap.api:search:7.9.0): geocoding is an HTTP call to AMap's
// servers, which are not rebuilt (the served jar answers 1804 here). With no gazetteer, a name geocodes,
// with code 1000 on the main looper, to the location of the renbeno.location.lat/lng system properties
// (default 31.2304, 121.4737).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) return;
        LatLonPoint at = new LatLonPoint(Double.parseDouble(System.getProperty("renbeno.location.lat", "31.2304")),
                Double.parseDouble(System.getProperty("renbeno.location.lng", "121.4737")));
        final List<GeocodeAddress> list = new ArrayList<>();
        list.add(new GeocodeAddress(query.locationName, at));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGeocodeSearched(new GeocodeResult(query, list), 1000);
            }
        });
    }
}
