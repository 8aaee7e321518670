/*
 * Fetches the group chat index inside a liveData block and reports progress as Result values:
 * loading first, then failure, or an optional success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<GroupChatIndexModel>>.groupChatIndexLoad(service: CommonService) {
    try {
        emit(Result.loading())
        val response = service.indexGroupChat()
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }

        val data = response.data
        if (data != null) {
            emit(Result.success(data, response.message))
        }
        // Sent even when data is null, so a run without data reads loading then complete.
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp")
            .e(e)
        emit(Result.failure(e))
    }
}
