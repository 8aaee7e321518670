/*
 * Saves a search keyword through the service and reports it to a LiveData builder as a sequence of
 * Result values: loading first, then success and complete, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.main.IndexSearchHistory
import timber.log.Timber

internal suspend fun LiveDataScope<Result<IndexSearchHistory>>.saveSearchHistory(service: CommonService, keyword: String) {
    try {
        emit(Result.loading())
        // The call's return value is discarded, so only an exception thrown here changes the
        // outcome, and that lands in the catch below.
        service.putIndexSearchHistory(keyword = keyword)
        // The stored entry is reported back locally instead of using the service's reply
        val response = success(IndexSearchHistory(2, keyword))
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        response.data?.also {
            emit(Result.success(it, response.message))
        }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
