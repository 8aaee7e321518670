/*
 * Emits the member detail for an order number into the caller's LiveData scope: loading first,
 * then either failure or success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal suspend fun LiveDataScope<Result<Any>>.emitMemberDetail(
    service: CommonService,
    orderNumber: Long
) {
    try {
        emit(Result.loading())
        val response = service.memberDetailByOrderNumber(orderNumber)
        // The early return makes failure the last emission, with no success or complete.
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        // A null payload skips success, but complete is still sent.
        response.data?.also {
            emit(Result.success(it, response.message))
        }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
