/*
 * Fetches search suggestions for a keyword and emits them into a LiveData builder scope as
 * loading, then success and complete, or failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

/**
 * 搜索建议
 */
internal suspend fun LiveDataScope<Result<Any>>.indexSearchSuggestion(
    service: CommonService, keyword: String
) {
    try {
        emit(Result.loading())
        val response = service.indexNewSearchSuggestion(keyword)
        // A failed reply is emitted with the server's message and code instead of throwing.
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        val data: Any? = response.data
        // A reply with no data still ends with complete but skips success, so observers get no
        // suggestion payload.
        if (data == null) {
            emit(Result.complete(response.message))
            return
        }
        emit(Result.success(data, response.message))
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
