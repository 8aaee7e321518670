/*
 * Loads a patient's membership detail by order number and reports loading, success, complete or
 * failure through the enclosing LiveDataScope.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal suspend fun LiveDataScope<Result<PatientMembershipDetailVM?>>.loadPatientMemberDetail(
    service: CommonService,
    orderNumber: Long?
) {
    try {
        emit(Result.loading())
        val response = service.patientMemberDetailByOrderNumber(orderNumber!!)
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            // Complete follows success, and is the only emission after loading when data is null.
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        // Exceptions, including the null orderNumber check, are logged under the OkHttp tag and
        // emitted as failure instead of propagating.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
