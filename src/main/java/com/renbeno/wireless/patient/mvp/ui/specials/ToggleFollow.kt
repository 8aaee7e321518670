/*
 * Flips a member's follow state on the server, then emits the flipped member through a LiveData
 * builder as loading, then success and complete, or as failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import timber.log.Timber

suspend fun LiveDataScope<Result<SpecialMember>>.toggleFollow(service: CommonService, member: SpecialMember) {
    try {
        emit(Result.loading())
        // A follow value of 1 calls unfollow, and any other value calls follow.
        if (member.follow == 1) {
            service.unFollowUser(member.userId)
        } else {
            service.followUser(member.userId)
        }.successOrThrow()
        // The copy maps 1 to 0 and any other value, such as 0 or 2, to 1. success() wraps it so
        // the same succeeded, message and data checks as the loaders apply.
        val toggle = member.copy(follow = if (member.follow == 1) 0 else 1).success()
        if (!toggle.succeeded) {
            emit(Result.failure(toggle.message, toggle.code))
            return
        }
        toggle.data?.let { emit(Result.success(it, toggle.message)) }
        emit(Result.complete(toggle.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
