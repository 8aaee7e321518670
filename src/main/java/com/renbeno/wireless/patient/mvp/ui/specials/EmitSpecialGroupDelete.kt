/*
 * Deletes a special group through the service inside a LiveData builder and reports the outcome to
 * observers as loading, then success plus complete, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import timber.log.Timber

suspend fun LiveDataScope<Result<SpecialGroup>>.emitSpecialGroupDelete(service: CommonService, group: SpecialGroup) {
  try {
    emit(Result.loading())
    // The request names both the owning specialty's id and the group's own id.
    val resp = service.deleteSpecialGroup(group.specialtyId, group.id)
    val result = if (resp.succeeded) success(group, resp.message) else failure(resp.message)
    if (result.succeeded) {
      // The emitted data is the group that was passed in, unchanged.
      result.data?.let { emit(Result.success(it, result.message)) }
      emit(Result.complete(result.message))
    } else
      emit(Result.failure(result.message, result.code))
  } catch (e: Exception) {
    Timber.tag("OkHttp").e(e)
    emit(Result.failure<Any>(e))
  }
}
