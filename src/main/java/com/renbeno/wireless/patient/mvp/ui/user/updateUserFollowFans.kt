/*
 * Toggles whether the current user follows the user in a UserFans entry, emitting loading first,
 * then either the entry with its concerned flag flipped followed by complete, or a failure result.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.updateUserFollowFans(service: CommonService, userFans: UserFans) {
    try {
        emit(Result.loading())
        // A concerned value of true means the user is already followed, so it unfollows; false and
        // null both lead to a follow call.
        val body = if (userFans.concerned == true) service.unFollowUser(userFans.userId) else service.followUser(userFans.userId)
        successOrThrow(body = body)
        // The new state is derived locally rather than read from the response: true becomes false,
        // and null or false becomes true.
        val userFansResponse = success(data = userFans.copy(concerned = !(userFans.concerned ?: false)))
        if (userFansResponse.succeeded) {
            val data = userFansResponse.data
            if (data != null) {
                emit(Result.success(data, userFansResponse.message))
            }
            // Complete is emitted whenever the response succeeded, even when data was null and no
            // success result was sent.
            emit(Result.complete(userFansResponse.message))
        } else {
            emit(Result.failure(message = userFansResponse.message, code = userFansResponse.code))
        }
    } catch (exception: Exception) {
        // Any exception, including one thrown by successOrThrow, is logged and emitted as a
        // failure instead of propagating out of the scope.
        Timber.tag("OkHttp").e(exception)
        emit(Result.failure(exception))
    }
}
