/*
 * Same emit sequence as the group chat loader, but fetches the one-to-one chat for the given id:
 * loading, then failure, or an optional success then complete.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<OneToOneChatModel>>.oneToOneChatLoad(
    service: CommonService,
    id: Long
) {
    try {
        emit(Result.loading())
        val response = service.oneToOneChat(id)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            // Returning here skips complete, and the exception path below also ends without it.
            return
        }

        val data = response.data
        if (data != null) {
            emit(Result.success(data, response.message))
        }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp")
            .e(e)
        emit(Result.failure(e))
    }
}
