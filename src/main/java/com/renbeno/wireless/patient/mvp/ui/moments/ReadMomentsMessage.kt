/*
 * Runs the read-moments-message request inside a LiveData builder and emits loading, then either
 * failure with message and code, or success plus complete.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

suspend fun LiveDataScope<Result<Any?>>.readMomentsMessage(service: CommonService){
    try {
        emit(Result.loading())
        val response = service.readMomentsMessage()
        if (!response.succeeded)
            emit(Result.failure(response.message, response.code))
        else {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        }
    } catch (error: Exception) {
        // Thrown exceptions are logged under the OkHttp tag and emitted as a failure rather than
        // propagated.
        Timber.tag("OkHttp").e(error)
        emit(Result.failure(error))
    }
}
