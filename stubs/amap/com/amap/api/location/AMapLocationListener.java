// Stand-in for AMap location (com.amap.api:location, see AMapLocation for why): the fix listener.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
