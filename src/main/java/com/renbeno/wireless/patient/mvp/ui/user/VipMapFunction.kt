/*
 * Produces a LiveData that, once observed, fetches the user's VIP data and emits Results in order.
 * Loading comes first. A failed response then gives a failure with its message and code, and a
 * successful one gives an optional success followed by complete. The Unit input is ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result

import timber.log.Timber

class VipMapFunction(private val viewModel: UserViewModel) : Function<Unit, LiveData<*>> {

    override fun apply(input: Unit): LiveData<*> = with(viewModel) {
        liveData<Result<*>> {
            try {
                emit(Result.loading())
                val result = apiService.userVip()
                if (!result.succeeded) {
                    emit(Result.failure(result.message, result.code))
                } else {
                    val data = result.data
                    if (data != null) {
                        emit(Result.success(data, result.message))
                    }
                    // Completion is emitted after the data, or alone when there is none
                    emit(Result.complete(result.message))
                }
            } catch (ex: Exception) {
                // Loading has already been emitted, so a thrown exception ends the sequence with a
                // failure after it.
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }

}
