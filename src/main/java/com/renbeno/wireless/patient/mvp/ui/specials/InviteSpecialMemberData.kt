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
 * Invites [member] into its specialty; on success the member is emitted with invite set to 1.
 */
suspend fun LiveDataScope<Result<SpecialMember>>.inviteSpecialMemberData(service: CommonService, member: SpecialMember) {
  try {
    emit(Result.loading())
    // A null specialtyId is sent as 0; the request is still made.
    val response = service.inviteSpecialMember(member.specialtyId ?: 0, member.userId)
    val result = when {
      // Only the emitted copy has invite 1; the passed-in member keeps its own state.
      response.succeeded -> success(member.copy(invite = 1), response.message)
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
    // Exceptions are logged and emitted as a failure, never rethrown.
    Timber.tag("OkHttp").e(exception)
    emit(Result.failure(exception))
  }
}
