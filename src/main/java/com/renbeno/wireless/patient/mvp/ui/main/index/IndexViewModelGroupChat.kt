/*
 * Streams the index group-chat request as Result states into the caller's LiveData: loading first,
 * then a failure on an unsuccessful response or a thrown exception, otherwise success when data is
 * present and then complete.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal suspend fun LiveDataScope<Result<GroupChatPayload>>.indexGroupChat(service: CommonService) {
    try {
        emit(Result.loading())
        val response = service.indexGroupChat()
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            // Returning here keeps complete from following a failure.
            return
        }
        response.data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
