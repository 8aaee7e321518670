/*
 * Runs the cover-picture update for a special inside a LiveData builder and reports progress to
 * observers as a sequence of Result values: loading first, then success and complete, or a
 * failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import timber.log.Timber

suspend fun LiveDataScope<Result<SpecialDetails>>.emitSpecialCoverUpdate(service: CommonService, details: SpecialDetails) {
  try {
    emit(Result.loading())
    val resp = service.updateSpecialCover(details.id, details.pictureWallSquare, details.pictureWallThumbnail, details.pictureWall)
    // The success value is the caller's details object paired with the response message, not data
    // read from the response.
    val result = if (resp.succeeded) success(details, resp.message) else failure(resp.message)
    if (result.succeeded) {
      result.data?.let { emit(Result.success(it, result.message)) }
      emit(Result.complete(result.message))
    } else
      emit(Result.failure(result.message, result.code))
  } catch (e: Exception) {
    // Exceptions from the call are logged and emitted as a failure instead of escaping the
    // builder.
    Timber.tag("OkHttp").e(e)
    emit(Result.failure<Any>(e))
  }
}
