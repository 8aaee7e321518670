/*
 * Runs the clear-search-history request inside a LiveData builder, emitting loading first, then
 * either success and complete, or failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.clearIndexSearchHistory(service:CommonService){
    try {
        emit(Result.loading())
        val response = service.clearIndexSearchHistory()
        if(response.succeeded){
            val responseData = response.data
            if (responseData != null) {
                emit(Result.success(responseData,response.message))
            }
            // Complete is emitted even when data is null, so a successful call without a body
            // still ends with a complete state.
            emit(Result.complete(response.message))
        }else{
            emit(Result.failure(response.message,response.code))
        }
    }catch (e:Exception){
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
