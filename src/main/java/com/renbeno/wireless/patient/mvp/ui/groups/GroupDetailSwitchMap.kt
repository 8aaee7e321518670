/*
 * Turns a group id into a LiveData stream that tracks the request for that group's detail. It
 * emits loading first. On success it then emits a success carrying the data, followed by complete.
 * Otherwise it emits a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail

import timber.log.Timber

class GroupDetailSwitchMap(private val viewModel: GroupsViewModel) : Function<Long, LiveData<Result<GroupDetail>>> {
    override fun apply(input: Long) = liveData {
        emit(Result.loading())
        try {
            val response = successOrThrow(viewModel.apiService.groupDetail(input))
            if (response.succeeded) {
                // A succeeded response with null data skips success and emits only complete.
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } else {
                // Unlike the exception path below, this failure also carries the response code.
                emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            // Exceptions are logged under the OkHttp tag and then emitted as a failure.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure<GroupDetail>(e))
        }
    }
}
