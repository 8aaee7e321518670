/*
 * Works as a switchMap function: each user id given to it gets a new LiveData that fetches simple
 * user info through the view model's API service. That LiveData emits loading, then either
 * failure, or success and complete.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded

import timber.log.Timber

class SimpleUserInfoSwitchMap(private val viewModel: UserViewModel) : Function<Any, LiveData<*>> {
    override fun apply(input: Any): LiveData<*> {
        // The input must be a Long; any other type throws ClassCastException here, outside the
        // liveData block and its try, so it is never turned into a failure Result.
        val id = input as Long
        return liveData {
            try {
                emit(Result.loading())
                val response = viewModel.apiService.simpleUserInfo(id)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val entity = response.data
                if (entity != null) {
                    emit(Result.success(entity, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
}
