/*
 * Fetches recommended doctors for a history entry's name and streams loading, success and complete
 * into a LiveData builder, stopping after a failure when the response did not succeed.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import timber.log.Timber

internal suspend fun LiveDataScope<Result<List<IndexDiseaseDoctors>>>.searchRecommendDoctors(service: CommonService, historyName: String) {
    try {
        emit(Result.loading())
        val response = service.indexSearchRecommendDoctors(historyName)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        response.data?.also {
            emit(Result.success(it, response.message))
        }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        // Any exception from the call is logged under the OkHttp tag and emitted as a failure,
        // which ends the sequence without complete.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
