/*
 * Joins a special through the service and reports progress into a LiveData scope: loading first,
 * then success and complete, or failure. The raw response passes through successOrThrow and is
 * mapped to an intermediate result carrying a copy of the given details. That intermediate result
 * then decides which states are emitted, and any exception is logged and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

import timber.log.Timber

suspend fun LiveDataScope<Result<SpecialDetails>>.joinSpecialSource(
    service: CommonService,
    details: SpecialDetails
) {
    try {
        emit(Result.loading())
        service.joinSpecial(details.id).successOrThrow().run {
            if (succeeded) {
                // On success the caller's details come back as a copy with join set to 0 (request pending),
                // not data from the response.
                success(details.copy(join = 0), message)
            } else {
                failure(message)
            }
        }.let {
            if (it.succeeded) {
                // If the intermediate result has no data, the success state is skipped but
                // complete is still emitted.
                it.data?.let { data ->
                    emit(Result.success(data, it.message))
                }
                emit(Result.complete(it.message))
            } else {
                emit(Result.failure(it.message, it.code))
            }
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
