/*
 * Removes a member from its specialty inside a LiveData builder: it emits loading, calls the
 * service with the specialty id (0 when null) and the user id, then on success emits the same
 * member followed by completion, and otherwise emits a failure carrying the message and code.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import timber.log.Timber

/**
 * Removes [member] from its specialty and emits loading, the removed member on success, then completion.
 */
suspend fun LiveDataScope<Result<SpecialMember>>.removeSpecialMemberData(service: CommonService,
        member: SpecialMember) {
  try {
    emit(Result.loading())
    val response = service.removeSpecialMember(member.specialtyId ?: 0, member.userId)
    val result = when {
      response.succeeded -> success(member, response.message)
      else -> failure(response.message)
    }
    when {
      result.succeeded -> {
        result.data?.run { emit(Result.success(this, result.message)) }
        emit(Result.complete(result.message))
      }
      else -> emit(Result.failure(result.message, result.code))
    }
  } catch (exception: Exception) {
    // Exceptions thrown during the call are logged under the OkHttp tag and emitted as a failure,
    // so they do not escape the builder.
    Timber.tag("OkHttp").e(exception)
    emit(Result.failure(exception))
  }
}
