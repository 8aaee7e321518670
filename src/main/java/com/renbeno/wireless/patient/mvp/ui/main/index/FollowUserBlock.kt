/*
 * Sends a follow or unfollow request for one user and reports progress as Result values: loading
 * first, then success followed by complete, or a single failure. The execute extension runs in a
 * LiveDataScope, so callers must call it from inside a liveData builder block.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import timber.log.Timber

class FollowUserBlock(private val service: CommonService, private val fans: UserFans) {
    suspend fun LiveDataScope<Result<Any>>.execute() {
        try {
            emit(Result.loading())
            // A concerned value of true picks unfollow; false or null picks follow, so an unknown
            // state counts as not followed.
            successOrThrow(if (fans.concerned == true) service.unFollowUser(fans.userId) else service.followUser(fans.userId))
            // The copy flips the follow flag: true becomes false, and false or null becomes true.
            success(fans.copy(concerned = fans.concerned != true)).run {
                if (succeeded) {
                    data?.let {
                        emit(Result.success(it, message))
                    }
                    // Complete is emitted even when data is null, so success is optional but
                    // complete always ends a successful run.
                    emit(Result.complete(message))
                } else emit(Result.failure(message, code))
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try is logged under the OkHttp tag and becomes one
            // failure result.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
