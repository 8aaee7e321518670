/*
 * Runs the push-count request inside a LiveData builder. It emits loading first, then either a
 * failure, or an optional success followed by complete. Any thrown exception is logged and emitted
 * as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

private suspend fun LiveDataScope<Result<Any>>.pushCountLiveData(service: CommonService, taskId: String) {
    try {
        emit(Result.loading())
        val response = service.pushCount(taskId)
        if (!response.succeeded) {
            // A response that did not succeed emits a failure carrying the server message and
            // code, and no complete follows it.
            emit(Result.failure(response.message, response.code))
        } else {
            val data = response.data
            if (data != null) {
                emit(Result.success(data, response.message))
            }
            // Completion is signalled whether or not data was returned
            emit(Result.complete(response.message))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
