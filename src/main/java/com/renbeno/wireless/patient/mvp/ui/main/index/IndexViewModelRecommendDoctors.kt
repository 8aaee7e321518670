/*
 * Loads recommended doctors for an optional longitude and latitude and emits into a LiveData
 * builder. It emits a loading state, then either the doctors followed by completion, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import timber.log.Timber

/**
 * 获取推荐医生列表
 */
suspend fun LiveDataScope<Result<Any>>.recommendDoctors(
    service: CommonService,
    longitude: String?,
    latitude: String?
) {
    try {
        emit(Result.loading())
        val r = service.indexRecommendDoctors(longitude, latitude).successOr(Pageable())
        if (r.succeeded) {
            val d = r.data
            if (d != null) {
                emit(Result.success(d, r.message))
            }
            // Complete is emitted after the success, and also alone when data is null, so a
            // succeeded response always ends with it.
            emit(Result.complete(r.message))
        } else {
            emit(Result.failure(r.message, r.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
