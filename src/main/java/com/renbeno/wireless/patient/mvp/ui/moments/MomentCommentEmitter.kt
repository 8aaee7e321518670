/*
 * Posts a comment on a moment and reports progress to a LiveData as Result values. Loading is
 * always emitted first, then either the response data with a completion, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success

import timber.log.Timber

/**
 * @brief 发表评论
 * @param momentId
 * @param content
 */
suspend fun LiveDataScope<Result<Any?>>.emitComment(apiService: CommonService, momentId: Long, content: String){
    try {
        emit(Result.loading())
        // An exception from this call or its check skips the rest and lands in the catch below,
        // which emits a failure instead of propagating.
        apiService.comment(momentId, content).successOrThrow()
        // The response checked below comes from success(momentId), not from the comment call.
        val response = success(momentId)
        if (response.succeeded) {
            // A successful response emits its data (if any) and then always completes
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }

    } catch (e: Exception) {
        // Errors are logged under the OkHttp tag before the failure is emitted.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
