/*
 * Streams one activity-popups request for the given popup type as Result states into the caller's
 * LiveData: loading, then a failure with message and code, or an optional success and then
 * complete.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal suspend fun LiveDataScope<Result<ActivityPopupsPayload>>.activityPopups(
    service: CommonService,
    popupType: Int,
) {
    try {
        emit(Result.loading())
        val response = service.activityPopups(popupType)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        // A succeeded response with null data emits no success, only complete.
        response.data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
