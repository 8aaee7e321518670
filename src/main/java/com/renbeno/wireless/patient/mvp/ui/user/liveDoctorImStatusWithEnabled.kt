/*
 * Runs the same request-to-Result flow as liveDoctorImStatus, but also passes an enabled flag to
 * the service, so observers see loading, failure, data and completion as Result values.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

// Emits loading, then either a failure or the data (if any) followed by complete.
suspend fun LiveDataScope<Result<Any?>>.`liveDoctorImStatusWithEnabled`(service: CommonService, doctorId: Long, enabled: Boolean) = try {
    emit(Result.loading())
    // The service takes the flag as an Int, so true is sent as 1 and false as 0.
    val response = service.doctorImStatus(doctorId, if(enabled) 1 else 0)
    if (!response.succeeded) {
        emit(Result.failure(response.message, response.code))
    } else {
        val data = response.data
        // Null data on success emits only complete.
        if (data != null) {
            emit(Result.success(data, response.message))
        }
        emit(Result.complete(response.message))
    }
} catch (e: Exception) {
    // Exceptions are logged under the OkHttp tag and become a failure result.
    Timber.tag("OkHttp").e(e)
    emit(Result.failure(e))
}
