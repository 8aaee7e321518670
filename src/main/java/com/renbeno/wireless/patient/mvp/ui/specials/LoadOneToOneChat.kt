/*
 * Fetches the one-to-one chat for an id inside a LiveData builder and emits its progress as Result
 * values: loading first, then either a failure with the response's message and code, or a success
 * followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import timber.log.Timber

suspend fun LiveDataScope<Result<EMChatOneToOneEntity>>.loadOneToOneChat(service: CommonService, id: Long) {
    try {
        emit(Result.loading())
        val response = service.oneToOneChat(id)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        // When the response succeeds but its data is null, no success is emitted, though complete
        // still follows.
        response.data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        // Any exception from the call is logged and becomes a failure, so observers still get an
        // end state after loading.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
