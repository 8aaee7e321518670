/*
 * Fetches a doctor's IM status inside a LiveData builder, so observers follow each stage of the
 * request as a Result instead of catching errors themselves.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

// Emits loading, then either a failure or the data (if any) followed by complete.
suspend fun LiveDataScope<Result<Any?>>.`liveDoctorImStatus`(service: CommonService, doctorId: Long) = try {
    emit(Result.loading())
    val response = service.doctorImStatus(doctorId)
    if (!response.succeeded) {
        emit(Result.failure(response.message, response.code))
    } else {
        val data = response.data
        // A successful response with null data skips the success result and goes straight to
        // complete.
        if (data != null) {
            emit(Result.success(data, response.message))
        }
        emit(Result.complete(response.message))
    }
} catch (e: Exception) {
    // Any exception from the call is logged under the OkHttp tag and emitted as a failure.
    Timber.tag("OkHttp").e(e)
    emit(Result.failure(e))
}
