/*
 * Deletes a doctor member through the service and reports the call to LiveData observers as Result
 * values: loading, then success and complete, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

import timber.log.Timber

suspend fun LiveDataScope<Result<String>>.deleteDoctorMember(service: CommonService, member: DoctorMember) {
    try {
        emit(Result.loading())
        // The service takes the member id as a string.
        val response = service.deleteMember(member.id.toString())
        if (response.succeeded) {
            response.data?.let { emit(Result.success(it, response.message)) }
            emit(Result.complete(response.message))
        } else {
            // A rejected response keeps its message and code, unlike the catch branch, which
            // passes the exception itself.
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
