/*
 * Sends a create-member request from inside a LiveData builder and reports its progress as Result
 * values: loading first, then success and complete, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

import timber.log.Timber

suspend fun LiveDataScope<Result<DoctorMember>>.createDoctorMember(service: CommonService, type: DoctorMember.Type) {
    try {
        emit(Result.loading())
        val response = service.createMember(type.value)
        if (response.succeeded) {
            // A succeeded response with null data skips success but still emits complete.
            response.data?.let { emit(Result.success(it, response.message)) }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        // Any exception is logged and turned into a failure result, so it does not escape the
        // builder.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
