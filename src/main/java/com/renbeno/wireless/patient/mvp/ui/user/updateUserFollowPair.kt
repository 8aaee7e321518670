/*
 * Performs the same follow toggle keyed by a Pair of user id and current follow state. On success
 * it emits a Pair of the id as Long and the flipped state.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

// 更新用户关注状态
suspend fun LiveDataScope<Result<Any>>.updateUserFollowPair(service: CommonService,
                                                            pair: Pair<Number, Boolean>,
                                                            fromScanner: Boolean) {
    try {
        emit(Result.loading())
        val (userId, isFollow) = pair
        // Only the follow request carries the scanner flag, sent as 1 when fromScanner is true and
        // 0 otherwise.
        val body = if (isFollow) {
            // The id arrives as a Number and is narrowed with toLong, so a fractional value such
            // as 12.7 becomes 12.
            service.unFollowUser(userId.toLong())
        } else service.followUser(userId.toLong(), if (fromScanner) 1 else 0)
        successOrThrow(body = body)
        // For example, Pair(42, false) triggers a follow call and yields Pair(42L, true).
        val userFansResponse = success(data = Pair(userId.toLong(), !isFollow))
        if (userFansResponse.succeeded) {
            // A null data skips the success emit, but complete is still sent afterwards.
            userFansResponse.data?.let { emit(Result.success(it, userFansResponse.message)) }
            emit(Result.complete(message = userFansResponse.message))
        } else {
            emit(Result.failure(message = userFansResponse.message, code = userFansResponse.code))
        }
    } catch (exception: Exception) {
        // Exceptions are logged under the OkHttp tag and emitted as failure, so observers see the
        // error rather than the coroutine failing.
        Timber.tag("OkHttp").e(exception)
        emit(Result.failure(exception))
    }
}
