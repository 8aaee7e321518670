/*
 * Fetches a doctor's outpatients for a date range and status inside a LiveData builder, passing
 * the query's fields in order and turning the response into loading, success, complete or failure
 * states.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.loadDoctorOutpatients(
    service: CommonService,
    query: OutpatientViewModel.DoctorOutpatientsQuery
) {
    try {
        emit(Result.loading())
        val response = service.doctorOutpatients(
            query.doctorUid,
            query.strStartDate,
            query.strEndDate,
            query.status
        )
        // On success observers may see two emissions, success carrying the data and then complete,
        // both with the server's message.
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
