/*
 * Builds a LiveData that toggles whether the current account follows a GroupUser, based on the
 * user's concerned flag. It emits loading, then success and complete or failure in the same order
 * as ApplyUserSwitchMap, and turns exceptions into a logged failure.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser

import timber.log.Timber

class FollowUserSwitchMap(private val viewModel: GroupsViewModel) :
    Function<GroupUser, LiveData<Result<Any>>> {

    override fun apply(user: GroupUser): LiveData<Result<Any>> =
        liveData {
            try {
                emit(Result.loading())
                // Only concerned == true leads to unFollowUser; a null or false flag both lead to
                // followUser.
                val response = if (user.concerned == true) {
                    viewModel.apiService
                        .unFollowUser(user.id)
                } else {
                    viewModel.apiService
                        .followUser(user.id)
                }
                if (response.succeeded) {
                    // If data is null, observers get loading and then complete, with no success in
                    // between.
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
