/*
 * Fetches team members for an id and emits loading, then success and complete on a succeeded
 * response, else failure carrying its message and code.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend inline fun LiveDataScope<Result<Any>>.loadTeamMembers(service: CommonService, id: Long) {
    try {
        emit(Result.loading())
        val resp = service.teamMembers(id)
        if (resp.succeeded) {
            val success = resp.data
            if (success != null) emit(Result.success(success, resp.message))
            emit(Result.complete(resp.message))
        } else {
            emit(Result.failure(resp.message, resp.code))
        }
    } catch (exception: Exception) {
        // Any exception thrown by the call is logged and emitted as a failure, not rethrown.
        Timber.tag("OkHttp").e(exception)
        emit(Result.failure(exception))
    }
}
