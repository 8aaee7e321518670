/*
 * Builds, on every apply call, a new LiveData that loads myAllGroups from the view model's
 * apiService and emits Result states: loading first, then either a failure, or a success when data
 * is present followed by complete.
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

class AllGroupsSource(private val viewModel: GroupsViewModel) : Function<Unit, LiveData<*>> {
    override fun apply(input: Unit?): LiveData<*> {
        val service: CommonService = viewModel.apiService
        return liveData {
            try {
                emit(Result.loading())
                val response = viewModel.apiService.myAllGroups().successOrThrow()
                // A reply not marked succeeded ends the block with its message and code, so no
                // complete follows it.
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                // Sent even when data was null.
                emit(Result.complete(response.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }
}
