/*
 * Toggles the like on a comment and emits the comment rebuilt with the resulting like state and
 * count. The server call sits in its own try, so when it fails the outer catch never sees it and
 * the rebuilt comment is still emitted after loading.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import timber.log.Timber

suspend inline fun LiveDataScope<Result<Any>>.emitLikeComment(
    service: CommonService,
    comment: MomentComment,
) {
    try {
        emit(Result.loading())
        // A failed like request is logged and falls back to the current like state
        val likeResult: Result<Boolean> = try {
            // Sends the opposite of the current state, so a liked comment is unliked and an
            // unliked one is liked.
            val likeResponse = service.likeComment(comment.id, !comment.like)
            if (likeResponse.succeeded) {
                if (likeResponse.data != null) {
                    Result.success(likeResponse.data!!, likeResponse.message)
                } else {
                    Result.complete(likeResponse.message)
                }
            } else {
                Result.failure(likeResponse.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
        // The count moves only when the like state changed: with like=false and likeCount=5, a
        // result of true gives 6, while a result equal to the old state leaves 5; unliking
        // subtracts one.
        val response = success(
            comment.copy(
                like = likeResult.successOr(comment.like),
                likeCount = if (likeResult.successOr(comment.like) == comment.like) comment.likeCount else if (!comment.like) comment.likeCount + 1 else comment.likeCount - 1
            )
        )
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
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
