package com.renbeno.wireless.patient.mvp.ui.main.index

import android.location.Location
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Suspends until the map reports it has loaded. The listener is removed after its first call, so
 * it resumes the coroutine only once.
 */
suspend fun TencentMap.awaitMapLoaded() {
    suspendCancellableCoroutine<Unit> { cont ->

        val listener = object : TencentMap.OnMapLoadedCallback {
            override fun onMapLoaded() {

                Timber.d("myLocation: $myLocation")
                cont.resume(Unit)
                this@awaitMapLoaded.removeOnMapLoadedCallback(this)
            }
        }

        cont.invokeOnCancellation {
            this@awaitMapLoaded.removeOnMapLoadedCallback(listener)
        }

        this@awaitMapLoaded.addOnMapLoadedCallback(listener)
    }
}

suspend fun TencentMap.awaitMyLocationChanged(): LatLng {
    return suspendCancellableCoroutine { cont ->
        val listener = object : TencentMap.OnMyLocationChangeListener {
            override fun onMyLocationChange(location: Location?) {
                if (location != null) {
                    // Null locations are ignored and the wait continues. The listener is cleared
                    // before resuming, so later fixes cannot resume the coroutine a second time.
                    this@awaitMyLocationChanged.setOnMyLocationChangeListener(null)
                    cont.resume(LatLng(location.latitude, location.longitude))
                }
            }
        }

        cont.invokeOnCancellation {
            this@awaitMyLocationChanged.setOnMyLocationChangeListener(null)
        }

        this@awaitMyLocationChanged.setOnMyLocationChangeListener(listener)
    }
}

suspend fun TencentMap.animateCamera(cameraUpdate: CameraUpdate, durationMs: Long = 250) {
    suspendCancellableCoroutine<Unit> { cont ->

        val callback = object : TencentMap.CancelableCallback {
            override fun onFinish() {
                cont.resume(Unit)
            }

            override fun onCancel() {
                // An interrupted animation cancels the calling coroutine, so callers that await
                // several animations in a row stop at that point.
                cont.cancel()
            }
        }

        this@animateCamera.animateCamera(cameraUpdate, durationMs, callback)
    }
}

suspend fun TencentMap.animateCamera(target: LatLng, zoomBy: Float = 0f, durationMs: Long = 250) {
    val position = this@animateCamera.cameraPosition
    Timber.d("animateCamera, position: ${position.target}, target: $target")

    // Already at the target when both coordinates match to 5 decimal places
    if (BigDecimal(position.target.latitude).setScale(5, RoundingMode.HALF_UP) == BigDecimal(target.latitude).setScale(
            5,
            RoundingMode.HALF_UP
        ) &&
        BigDecimal(position.target.longitude).setScale(5, RoundingMode.HALF_UP) == BigDecimal(target.longitude).setScale(
            5,
            RoundingMode.HALF_UP
        )
    ) {
        // Both values round to scale 5 before comparing. For example, 39.904211 and 39.904209 both
        // become 39.90421 and count as the same.
        return
    }

    // Each step waits for the previous one to finish: zoom out, pan, then zoom back in by the same
    // amount. With zoomBy 0, only the pan changes the view.
    val zoomOut = CameraUpdateFactory.zoomBy(-zoomBy)
    this@animateCamera.animateCamera(zoomOut, durationMs)

    val moveToUserLocation = CameraUpdateFactory.newLatLng(target)
    this@animateCamera.animateCamera(moveToUserLocation, durationMs)

    val zoomIn = CameraUpdateFactory.zoomBy(zoomBy)
    this@animateCamera.animateCamera(zoomIn, durationMs)
}
