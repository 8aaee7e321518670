/*
 * Emits loading, then either failure or an optional success followed by complete, while unbinding
 * the Wx accounts for the user id from Token. It runs inside a liveData builder scope.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.utils.Token

import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.unbindWxAccounts(service: CommonService) {
    try {
        emit(Result.loading())
        val response = service.unbindWXAccounts(Token.getUserId())
        // A failed response returns early, so observers never receive complete after failure.
        if (response.succeeded.not()) {
            emit(Result.failure(response.message, response.code))
            return
        }
        response.data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        // Any thrown exception is logged under the OkHttp tag and emitted as a single failure.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
