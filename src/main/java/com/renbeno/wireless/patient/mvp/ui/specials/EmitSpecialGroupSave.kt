/*
 * Creates or updates a special group through the service inside a LiveData builder, emitting
 * loading first and then success plus complete, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import timber.log.Timber

/**
 * The special's id comes from details, and the group id, name and members come from group. Members
 * are sent as one comma-separated string of user ids, so users 4 and 9 become "4,9". A null member
 * list is sent as null, and an empty one as an empty string.
 */
suspend fun LiveDataScope<Result<SpecialGroup>>.emitSpecialGroupSave(service: CommonService, details: SpecialDetails, group: SpecialGroup) {
  try {
    emit(Result.loading())
    // A group id of -1 marks a new group
    val resp = service.specialGroup(
        details.id,
        if (group.id == -1L) null else group.id,
        group.name,
        group.members?.joinToString(",", transform = { it.userId.toString() })
    )
    // Success echoes back the group exactly as sent, so a new group still carries id -1 here.
    val result = if (resp.succeeded) success(group, resp.message) else failure(resp.message)
    if (result.succeeded) {
      result.data?.let { emit(Result.success(it, result.message)) }
      emit(Result.complete(result.message))
    } else
      emit(Result.failure(result.message, result.code))
  } catch (e: Exception) {
    Timber.tag("OkHttp").e(e)
    emit(Result.failure<Any>(e))
  }
}
