/*
 * Answers a member request inside a LiveData builder: it emits loading, calls the service with
 * status sent as 1 or 0, wraps the response as a success carrying userId or as a failure, then
 * emits that outcome, while exceptions are logged and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

/**
 * Answers a member request; [status] is sent as 1 or 0 and the user id is emitted on success.
 */
suspend fun LiveDataScope<Result<Long>>.applySpecialMemberRequestData(service: CommonService, specialId: Long,
        userId: Long, status: Boolean) {
  try {
    emit(Result.loading())
    val response = service.applySpecialMemberRequest(specialId, userId, if (status) 1 else 0)
    val result = when {
      response.succeeded -> success(userId, response.message)
      else -> failure(response.message)
    }
    when {
      result.succeeded -> {
        // A success emits the user id and then a separate completion with the same message, so
        // observers receive two results after loading.
        result.data?.run { emit(Result.success(this, result.message)) }
        emit(Result.complete(result.message))
      }
      else -> emit(Result.failure(result.message, result.code))
    }
  } catch (exception: Exception) {
    Timber.tag("OkHttp").e(exception)
    emit(Result.failure(exception))
  }
}
