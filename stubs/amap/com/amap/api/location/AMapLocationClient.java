// Stand-in for AMap location (com.amap.api:location, see AMapLocation for why). startLocation reports,
// on the main looper, the place the system properties renbeno.location.{lat,lng,country,province,city,
// district,street,adcode} give (default People's Square, Shanghai: 31.2304, 121.4737, 310101), once
// or every interval ms until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) started = false;
            else main.postDelayed(this, Math.max(1000, option.getInterval()));
            if (listener != null) listener.onLocationChanged(currentLocation());
        }
    };

    /**
     * The context is ignored in this stub. AMap's client uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    static AMapLocation currentLocation() {
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(Double.parseDouble(System.getProperty("renbeno.location.lat", "31.2304")));
        l.setLongitude(Double.parseDouble(System.getProperty("renbeno.location.lng", "121.4737")));
        l.setAccuracy(30f);
        l.setTime(System.currentTimeMillis());
        l.country = System.getProperty("renbeno.location.country", "中国");
        l.province = System.getProperty("renbeno.location.province", "上海市");
        l.city = System.getProperty("renbeno.location.city", "上海市");
        l.district = System.getProperty("renbeno.location.district", "黄浦区");
        l.street = System.getProperty("renbeno.location.street", "人民大道");
        l.adCode = System.getProperty("renbeno.location.adcode", "310101");
        l.cityCode = System.getProperty("renbeno.location.citycode", "021");
        return l;
    }
}
