/*
 * Turns a (Boolean, GroupApplyUser) pair into a LiveData that sends the approval request through
 * the view model's apiService and reports progress as Result values. It emits loading first, then
 * either success and complete or failure. Any exception from the call is logged and emitted as a
 * failure rather than thrown.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplyUser

import timber.log.Timber

class ApplyUserSwitchMap(private val viewModel: GroupsViewModel) :
    Function<Pair<Boolean, GroupApplyUser>, LiveData<Result<Any>>> {

    override fun apply(input: Pair<Boolean, GroupApplyUser>): LiveData<Result<Any>> =
        liveData {
            // The Boolean goes to approvedJoinedToGroup as its third argument, after the user's
            // association id and id.
            val (value, user) = input
            try {
                emit(Result.loading())
                val response = viewModel.apiService
                    .approvedJoinedToGroup(
                        user.associationId, user.id, value
                    )
                if (response.succeeded) {
                    // Success is emitted only when data is non-null, but complete follows on every
                    // succeeded response.
                    response.data?.also {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }
            } catch (exception: Exception) {
                Timber.tag("OkHttp").e(exception)
                emit(Result.failure(exception))
            }
        }

}
