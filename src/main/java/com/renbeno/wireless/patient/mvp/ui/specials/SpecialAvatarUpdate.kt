/*
 * Sends a special's avatar path to the server through CommonService and reports progress as Result
 * values on a LiveData builder scope. It emits loading first, then either a failure or a success
 * followed by complete; any exception is logged and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import timber.log.Timber

internal suspend fun LiveDataScope<Result<SpecialDetails>>.emitSpecialAvatarUpdate(
    service: CommonService, details: SpecialDetails
) {
    try {
        emit(Result.loading())
        val result: ApiResponse<SpecialDetails> = service
            .updateSpecialAvatar(details.id, details.avatar?.path)
            .let { if (it.succeeded) success(details, it.message) else failure(it.message) }
        if (!result.succeeded) {
            emit(Result.failure(result.message, result.code))
        } else {
            // The success data is the caller's own details, not anything from the response;
            // complete is emitted even when that data is null.
            result.data?.let { emit(Result.success(it, result.message)) }
            emit(Result.complete(result.message))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
