// Stand-in for the Tencent map SDK (tencent-map-vector-sdk:4.3.9.9): see MapView for why. The app
// passes default options.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapOptions {
}
