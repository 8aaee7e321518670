// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap:8.0.0): see MapView for why. The app only
// uses the listener type.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
