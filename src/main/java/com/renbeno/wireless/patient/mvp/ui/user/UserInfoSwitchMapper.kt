/*
 * Maps each pair of user id and field to a LiveData running updateUserInfoBlock with the view
 * model's API service.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result

class UserInfoSwitchMapper(private val viewModel: UserViewModel) : Function<Any?, LiveData<out Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): LiveData<Result<Any?>> {
        // A non-Pair input throws here, before any LiveData exists.
        val (userId, field) = input as Pair<Long, String>
        return liveData(
                block = updateUserInfoBlock(viewModel.apiService, userId, field)
        )
    }
}
