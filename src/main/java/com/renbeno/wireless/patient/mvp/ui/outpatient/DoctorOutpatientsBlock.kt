/*
 * Emits a loading state, then fetches a doctor's outpatients for the query's dates and status, and
 * emits either failure or success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.doctorOutpatients(service: CommonService, query: OutpatientViewModel.DoctorOutpatientsQuery) {
    try {
        emit(Result.loading())
        val apiResult = service.doctorOutpatients(query.doctorUid, query.strStartDate, query.strEndDate, query.status)
        // An unsuccessful response returns early, so no complete state follows it.
        if (!apiResult.succeeded) {
            emit(Result.failure(apiResult.message, apiResult.code))
            return
        }
        // Null data skips the success emit but still reaches complete.
        apiResult.data?.also {
            emit(Result.success(it, apiResult.message))
        }
        emit(Result.complete(apiResult.message))
    } catch (e: Exception) {
        Timber
            .tag("OkHttp")
            .e(e)
        emit(Result.failure(e))
    }
}
