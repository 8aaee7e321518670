/*
 * Looks up doctors for a keyword within one agency and streams the outcome into a LiveData
 * builder: loading, then either a failure carrying the response's message and code, or success
 * followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.model.map.MapType
import timber.log.Timber

internal suspend fun LiveDataScope<Result<List<IndexDiseaseDoctors>>>.searchDoctorsByAgency(service: CommonService, keyword: String, agencyCode: String) {
    try {
        emit(Result.loading())
        val response = service.indexDoctors(keyword, agencyCode, MapType.Tencent.type)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        // A succeeded response with null data skips success, so observers see only loading and
        // then complete.
        response.data?.also {
            emit(Result.success(it, response.message))
        }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
