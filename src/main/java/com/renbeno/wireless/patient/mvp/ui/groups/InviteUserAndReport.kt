/*
 * Lets a liveData builder block run one invite request through a CommonService, streaming the same
 * loading, failure, success and complete states as the group mappers.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

// Emits loading, then the request's outcome; exceptions are logged and emitted as failures.
suspend fun LiveDataScope<Result<Any>>.inviteUserAndReport(
    service: CommonService,
    groupId: Long,
    userId: Long
) {
    // The receiver ties this call to a liveData builder's scope; groupId and userId go to
    // inviteUser in that order.
    try {
        emit(Result.loading())
        val response = service.inviteUser(groupId, userId)
        if (!response.succeeded){
            emit(Result.failure(response.message, response.code))
        }else{
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
