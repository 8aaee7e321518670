/*
 * Loads the index search history in a LiveData builder, emitting loading, then the history with
 * complete, or a failure state.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.loadIndexSearchHistory(service:CommonService){
    try {
        emit(Result.loading())
        val response = service.indexSearchHistory()
        if(response.succeeded){
            val searchHistory = response.data
            if (searchHistory != null) {
                emit(Result.success(searchHistory,response.message))
            }
            // Complete is emitted on every successful response, whether or not a history value was
            // emitted before it.
            emit(Result.complete(response.message))
        }else{
            emit(Result.failure(response.message,response.code))
        }
    }catch (e:Exception){
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
