/*
 * Fetches one member's detail by id, passing the fixed "readonly" argument, and reports loading,
 * then success and complete, or a failure to LiveData observers.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

import timber.log.Timber

suspend fun LiveDataScope<Result<DoctorMember>>.loadMemberDetail(service: CommonService, memberId: Int) {
    try {
        emit(Result.loading())
        val response = service.memberDetail(memberId, "readonly")
        if (response.succeeded) {
            // Success is emitted only when data is present, but complete always follows a
            // succeeded response.
            response.data?.let { emit(Result.success(it, response.message)) }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }

    } catch (e: Exception) {
        // Logged under the OkHttp tag, as in the other member calls, before the failure is
        // emitted.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
