/*
 * Calls the follow endpoint for a special and reports progress as Result values on a LiveData
 * builder scope. It emits loading first, then either a failure or a success followed by complete;
 * exceptions, including any thrown by successOrThrow, are logged and emitted as failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import timber.log.Timber

internal suspend fun LiveDataScope<Result<SpecialDetails>>.emitSpecialFollow(
    service: CommonService, details: SpecialDetails
) {
    try {
        emit(Result.loading())
        val result: ApiResponse<SpecialDetails> = service.followSpecial(details.id).successOrThrow().let {
            // The response data is ignored and the follow flag is flipped locally: 0 becomes 1,
            // and any other value becomes 0.
            if (it.succeeded) success(details.run { copy(follow = if (follow == 0) 1 else 0) }, it.message)
            else failure(it.message)
        }
        if (!result.succeeded) {
            emit(Result.failure(result.message, result.code))
        } else {
            result.data?.let { emit(Result.success(it, result.message)) }
            emit(Result.complete(result.message))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
