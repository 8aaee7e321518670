/*
 * Runs a keyword-only hospital search, passing null for the three other filters, and emits
 * loading, then either failure or success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

/**
 * 负责搜索医院
 * @param keyword 关键字
 */
suspend fun LiveDataScope<Result<Any>>.searchHospitals(apiService: CommonService, keyword: String) {
    try {
        emit(Result.loading())
        val response = apiService.searchHospitals(keyword, null, null, null)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        // A missing page or list becomes an empty list, which is passed to success and whose
        // result is checked again before anything is emitted.
        val hospitals = success(response.data?.list ?: emptyList())
        if (!hospitals.succeeded) {
            emit(Result.failure(hospitals.message, hospitals.code))
            return
        }
        hospitals.data?.also {
            emit(Result.success(it, hospitals.message))
        }
        emit(Result.complete(hospitals.message))
    } catch (e: Exception) {
        Timber
            .tag("OkHttp")
            .e(e)
        emit(Result.failure(e))
    }
}
