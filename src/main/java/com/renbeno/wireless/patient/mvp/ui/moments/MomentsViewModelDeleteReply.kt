/*
 * Deletes a reply to a moment comment and emits loading, then success and complete or failure,
 * into the LiveData scope, following the same steps as emitDeleteComment but calling deleteReply.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import timber.log.Timber

suspend inline fun LiveDataScope<Result<Any>>.emitDeleteReply(
    service: CommonService,
    reply: MomentComment.Reply,
) {
    try {
        emit(Result.loading())
        service.deleteReply(reply.id)
        val response = success(reply)
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else {
            emit(
                Result.failure(
                    message = response.message,
                    code = response.code
                )
            )
        }
    } catch (e: Exception) {
        // Any exception, including one from deleteReply, is logged under the OkHttp tag and ends
        // the stream with a single failure after the loading state.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
