/*
 * Runs the index-activities request inside a LiveData builder. It emits a loading state, then
 * either a failure, or a success (only when data is present) followed by complete. Any exception
 * is logged and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.emitIndexActivities(service: CommonService) {
    try {
        emit(Result.loading())

        val response = service.indexActivities().successOr(emptyList())

        // A failed response stops here, so no complete state follows it.
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }

        response.data?.let { Result.success(it, response.message).let { result -> emit(result) } }
        emit(Result.complete(response.message))
    } catch (devil: Exception) {
        Timber.tag("OkHttp").e(devil)
        emit(Result.failure(devil))
    }
}
