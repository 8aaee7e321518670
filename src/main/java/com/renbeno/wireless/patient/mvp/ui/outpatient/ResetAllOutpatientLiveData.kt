/*
 * Calls the service's reset-all-outpatient request, which takes no arguments, and reports it
 * through the same loading, success, complete and failure sequence as the other outpatient
 * helpers.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.resetAllOutpatient(
    service: CommonService
) {
    try {
        emit(Result.loading())
        val response = service.suspendResetAllOutPatient()
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        // Exceptions are logged and turned into a failure state rather than rethrown.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
