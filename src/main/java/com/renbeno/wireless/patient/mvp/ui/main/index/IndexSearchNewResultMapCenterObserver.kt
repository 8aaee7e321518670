/*
 * Moves the activity's map camera to each emitted LatLng. The animation is launched in the
 * activity's lifecycle scope, so pending work is cancelled when the activity is destroyed.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import kotlinx.coroutines.launch

class IndexSearchNewResultMapCenterObserver<T>(private val activity: IndexSearchNewResultActivity) : Observer<T> {
    override fun onChanged(value: T?) {
        activity.lifecycleScope.launch {
            activity.mapView.map.animateCamera(value as LatLng, 1f)
        }
    }

}
