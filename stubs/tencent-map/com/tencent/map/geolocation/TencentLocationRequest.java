// Stand-in for the Tencent location SDK (TencentLocationSdk-openplatform:7.2.8), see
// TencentLocationManager. Request settings (the app passes none).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
