/*
 * Emits the view count of one moment into a LiveData builder as a sequence of Results: loading
 * first, then success with the data if present followed by complete, or failure carrying the
 * server message and code.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

class MomentViewCountSource(
    private val service: CommonService,
    private val viewModel: GroupsViewModel,
    private val momentId: Long,
) {

    suspend fun LiveDataScope<Result<Any>>.load() {
        try {
            emit(Result.loading())
            val response = viewModel.apiService.momentViewCount(momentId).successOrThrow()
            if (response.succeeded) {
                response.data?.let {
                    emit(Result.success(it, response.message))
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
