/*
 * Streams a latest-version request, keyed by Token.userType, as Result states into the caller's
 * LiveData: loading, then a failure, or success when data exists followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.utils.Token
import timber.log.Timber

private suspend fun LiveDataScope<Result<LatestVersionPayload>>.latestVersion(service: CommonService) {
    try {
        emit(Result.loading())
        val response = service.latestVersion(Token.userType)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        response.data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        // Exceptions are logged under the OkHttp tag before being emitted as a failure Result.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
