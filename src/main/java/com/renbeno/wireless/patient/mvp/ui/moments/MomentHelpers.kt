package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import timber.log.Timber

/**
 * Hands one loaded feed page to the pager: the page's moments (none when the request failed) and
 * the next key, key + 1, or null after an empty page, which ends paging.
 */
fun emitMomentFeed(
    response: ApiResponse<Pageable<Moment>?>,
    key: Int,
    callback: PageKeyedDataSource.LoadCallback<Int, Moment>
) {
    val list = if (response.succeeded) response.data?.list.orEmpty() else emptyList()
    callback.onResult(list, if (list.isEmpty()) null else key + 1)
}

/**
 * The liveData block of one moment's detail: loading, then the moment (or complete when the
 * server sent none, or a failure).
 */
fun momentDetailBlock(
    service: CommonService,
    momentId: Long?,
    source: MomentDetailSource? = null
): suspend LiveDataScope<Any>.() -> Unit = {
    emit(Result.loading())
    try {
        val response = service.momentDetail(momentId!!)
        if (response.succeeded) {
            response.data?.let { emit(Result.success(it, response.message)) }
                ?: emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
