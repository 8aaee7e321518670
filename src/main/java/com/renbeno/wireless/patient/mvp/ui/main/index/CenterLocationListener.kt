/*
 * Turns a Tencent district search callback into the result of a suspended coroutine. A reply with
 * usable data resumes the waiting continuation with a LatLng. Every other outcome cancels it, so
 * the caller sees cancellation rather than an error value.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.DistrictResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

class CenterLocationListener(private val continuation: CancellableContinuation<LatLng>) :
    HttpResponseListener<DistrictResultObject> {

    override fun onSuccess(statusCode: Int, result: DistrictResultObject?) {
        Timber.e("code: $statusCode, result: $result")
        // Takes the first entry of the first result group, checking each null or empty level so
        // the get(0) calls cannot throw on a sparse reply.
        if (result != null && result.result != null && result.result?.isNotEmpty() == true && result.result?.get(0)?.isNotEmpty() == true) {
            val districtBean = result.result?.get(0)?.get(0)
            if (districtBean != null && districtBean.latLng != null) {
                continuation.resume(districtBean.latLng)
                return
            }
        }
        continuation.cancel()
    }

    override fun onFailure(statusCode: Int, msg: String?, throwable: Throwable?) {
        Timber.e("code: $statusCode, msg: $msg, throw: $throwable")
        continuation.cancel()
    }
}
