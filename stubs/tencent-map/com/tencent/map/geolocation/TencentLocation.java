// Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform:7.2.8), see
// TencentLocationManager. A location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}
