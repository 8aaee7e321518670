package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import timber.log.Timber

/**
 * 回复评论或朋友圈消息
 */
class MomentReplayBlock(
    private val service: CommonService,
    private val comment: MomentComment,
    private val toUserId: Long,
    private val content: String,
) : Block<MomentComment> {

    override suspend fun invoke(scope: LiveDataScope<Result<MomentComment>>) {
        try {
            // Loading goes out before the request; every later path ends with either a complete or
            // a failure emission.
            scope.emit(Result.loading())
            service
                .replay(comment.id, toUserId, content)
                .successOrThrow()
            // The original comment is handed back once the reply went through
            val response = success(comment)
            if (response.succeeded) {
                response.data?.let {
                    scope.emit(Result.success(it, response.message))
                }
                // Complete is emitted after the success value, so observers get the comment before
                // the stream is marked finished.
                scope.emit(Result.complete(response.message))
            } else {
                scope.emit(Result.failure(response.message, response.code))
            }
        } catch (ex: Exception) {
            // Exceptions from the reply call are logged and turned into a failure result.
            Timber.tag("OkHttp").e(ex)
            scope.emit(Result.failure(ex))
        }
    }
}
