/*
 * Fetches one special's detail by the id fixed at construction and emits loading, then success and
 * complete, or a failure into the caller's LiveDataScope.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

class SpecialDetailFetch(private val service: CommonService , private val id : Long) {
    /**
     * As a member extension, this needs both this instance and a LiveDataScope as receivers, for
     * example with(fetcher) inside a liveData block.
     */
    suspend fun LiveDataScope<Result<Special>>.fetch() {
        try {
            emit(Result.loading())
            val response = service.specialDetail(id)
            if (response.succeeded) {
                response.data?.let {
                    emit(Result.success(it ,  response.message))
                }
                emit(Result.complete(response.message))
            } else {
                emit(Result.failure(response.message, response.code))
            }

        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
