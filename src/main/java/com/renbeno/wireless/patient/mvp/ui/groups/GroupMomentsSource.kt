/*
 * Builds, on every apply call, a new LiveData that loads the first page of groupMoments and emits
 * Result states in the same order as the all-groups source: loading, then a failure, or an
 * optional success plus complete.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

class GroupMomentsSource(private val viewModel: GroupsViewModel) : Function<Unit, LiveData<*>> {
    override fun apply(input: Unit?): LiveData<*> {
        val service: CommonService = viewModel.apiService
        return liveData {
            try {
                emit(Result.loading())
                // Page and size are fixed at 1, so apply's input has no effect on the request.
                val response = viewModel.apiService.groupMoments(page = 1, pageSize = 1).successOrThrow()
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                emit(Result.complete(response.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }
}
