/*
 * Adapts a one-shot AMap location callback to a coroutine: a non-null fix resumes the continuation
 * and a null one cancels it.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

internal class CurrentLocationListener(
    private val continuation: CancellableContinuation<AMapLocation>,
    private val viewModel: IndexViewModel
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        Timber.d("定位完成：${System.currentTimeMillis()}, location: $location")
        if (location != null) {
            continuation.resume(location)
        } else {
            continuation.cancel()
        }
        // Stops the view model's shared client after either outcome, so updates end once this
        // single callback has run.
        viewModel.mapLocationClient.stopLocation()
    }
}
