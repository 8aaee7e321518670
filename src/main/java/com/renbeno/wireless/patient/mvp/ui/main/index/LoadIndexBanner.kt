/*
 * Fetches the index banners in a LiveData builder, emitting loading, then success and complete, or
 * a failure with message and code.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.loadIndexBanner(service:CommonService){
    try {
        emit(Result.loading())
        // An empty list is passed to successOr as its fallback value before the succeeded check
        // runs.
        val response = service.indexBanner().successOr(listOf())
        if(response.succeeded){
            val bannerBeans = response.data
            if (bannerBeans != null) {
                emit(Result.success(bannerBeans,response.message))
            }
            // Complete follows the success value, or comes alone when the banner data is null.
            emit(Result.complete(response.message))
        }else{
            emit(Result.failure(response.message,response.code))
        }
    }catch (e:Exception){
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
