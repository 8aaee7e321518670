/*
 * Fetches the membership setting notification for a member id and emits its progress as Result
 * states into the calling liveData block.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal suspend fun LiveDataScope<Result<NotificationWrapper<WorkQueue>?>>.loadMembershipSettingNotification(
    service: CommonService,
    memberId: Long?
) {
    try {
        emit(Result.loading())
        // A null memberId throws here and is reported through the catch as failure.
        val response = service.membershipSettingNotification(memberId!!)
        if (response.succeeded) {
            response.data?.let {
                // The payload is wrapped in NotificationWrapper; a successful response with null
                // data skips success and goes straight to complete.
                emit(Result.success(NotificationWrapper<WorkQueue>(it), response.message))
            }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
