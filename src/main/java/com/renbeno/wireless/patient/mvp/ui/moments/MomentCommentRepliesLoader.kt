/*
 * Loads the next page of replies for one comment and emits a copy of that comment with the replies
 * merged in. It emits loading, then either failure, or success with the copy followed by complete.
 * The comment's pageNum picks which page is requested and whether the new replies replace or
 * extend the old list.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import timber.log.Timber

fun loadCommentReplies(
    service: CommonService,
    comment: MomentComment
): LiveData<Result<MomentComment>> = liveData {
    try {
        emit(Result.loading())

        val repliesResult: Result<Pageable<MomentComment.Reply>> = try {
            val repliesResponse = service.commentReplies(comment.id, comment.pageNum + 1, 30)
            if (repliesResponse.succeeded) {
                if (repliesResponse.data != null) {
                    Result.success(repliesResponse.data!!, repliesResponse.message)
                } else {
                    Result.complete(repliesResponse.message)
                }
            } else {
                Result.failure(repliesResponse.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
        // Request errors and unsuccessful responses become failure above, and this falls back to
        // an empty Pageable. They therefore look like an empty page, and a comment is still
        // emitted.
        val replies = repliesResult.successOr(Pageable()).list
        // The first page replaces the replies, later pages are appended.
        val newComment = comment.copy(
            replies = (if (comment.pageNum == 0) replies else comment.replies + replies).toMutableList()
        ).also {
            // Example: pageNum 0 requests page 1, and if 10 replies arrive the copy's pageNum
            // becomes 1, so the next call asks for page 2. An empty page leaves pageNum unchanged,
            // so the same page is requested again.
            if (replies.isNotEmpty()) it.pageNum = comment.pageNum + 1
        }
        val response = success(newComment)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
        } else {
            val data = response.data
            if (data != null) {
                emit(Result.success(data, response.message))
            }
            emit(Result.complete(response.message))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
