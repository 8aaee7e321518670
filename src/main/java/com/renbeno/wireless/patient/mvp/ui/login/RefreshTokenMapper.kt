/*
 * Turns a token into a LiveData that, once active, calls the view model's suspendRefreshToken and
 * emits loading, then either failure or an optional success followed by complete. The view model's
 * apiService is read only when the builder runs.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded

import timber.log.Timber

class RefreshTokenMapper(
    private val viewModel: LoginViewModel
) : Function<String?, LiveData<Result<Any>>> {

    override fun apply(token: String?): LiveData<Result<Any>> = liveData {
        val service = viewModel.apiService
        try {
            emit(Result.loading())
            // A null token makes !! throw inside the try, so the catch turns it into a failure
            // result, as it does with any exception from successOrThrow.
            val response = successOrThrow(viewModel.apiService.suspendRefreshToken(token!!))
            if (response.succeeded.not()) {
                emit(Result.failure(response.message, response.code))
                // return@liveData ends only the builder block, so no complete follows the failure.
                return@liveData
            }
            // With null data, success is skipped and observers see loading then complete.
            response.data?.let { emit(Result.success(it, response.message)) }
            emit(Result.complete(response.message))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }

    }
}
