/*
 * Runs the clear-moments-message request inside a LiveData builder and emits loading, then either
 * failure with the server message and code, or success plus complete.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

suspend fun LiveDataScope<Result<Any?>>.clearMomentsMessage(service: CommonService){
    try {
        emit(Result.loading())
        val response = service.clearMomentsMessage()
        if (!response.succeeded)
            emit(Result.failure(response.message, response.code))
        else {
            // A null payload skips the success emission, so observers see only loading then
            // complete.
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        }
    } catch (error: Exception) {
        Timber.tag("OkHttp").e(error)
        emit(Result.failure(error))
    }
}
