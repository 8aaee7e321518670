// Stand-in for the Tencent location SDK (com.tencent.map.geolocation:TencentLocationSdk-openplatform:
// 7.2.8): the served AAR's classes fail to load on this JVM (VerifyError: Expecting a stackmap frame)
// and need its native libtencentloc.so. A single fresh request reports, on the given looper (or the
// main one), the place of the renbeno.location.lat/lng system properties (default 31.2304, 121.4737).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Handler> pending = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        pending.put(listener, handler);
        final double lat = Double.parseDouble(System.getProperty("renbeno.location.lat", "31.2304"));
        final double lng = Double.parseDouble(System.getProperty("renbeno.location.lng", "121.4737"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pending.get(listener) != handler) return;
                pending.remove(listener);
                listener.onLocationChanged(new TencentLocation() {
                    @Override
                    public double getLatitude() {
                        return lat;
                    }

                    @Override
                    public double getLongitude() {
                        return lng;
                    }

                    @Override
                    public String toString() {
                        return "TencentLocation{" + lat + ", " + lng + "}";
                    }
                }, TencentLocation.ERROR_OK, "OK");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        pending.remove(listener);
    }
}
