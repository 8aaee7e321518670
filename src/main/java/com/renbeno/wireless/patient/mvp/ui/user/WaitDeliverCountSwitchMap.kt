/*
 * Builds a fresh LiveData for each trigger value as a Function suited to a switch map, fetching
 * the wait-deliver count through the view model's apiService. The input is ignored, so each new
 * trigger value starts a new request.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded

import timber.log.Timber

internal class WaitDeliverCountSwitchMap(private val viewModel: UserViewModel) : Function<Unit?, LiveData<Result<out Any?>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p: Unit?): LiveData<Result<out Any?>> {
        return liveData {
            try {
                // Emissions follow the same order as the other blocks: loading, then success or
                // failure, then complete.
                this.emit(Result.loading())
                        val response = viewModel.apiService.waitDeliverCount()
                        if (response.succeeded) {
                            response.data?.let { data ->
                                emit(Result.success(data, response.message))
                            }
                        } else {
                            emit(Result.failure<Any?>(response.message, response.code))
                            // Returning from the liveData block ends the builder without emitting
                            // complete.
                            return@liveData
                        }
                    
                this.emit(Result.complete<Any?>(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                // Exceptions are logged and emitted as failure, with no complete.
                this.emit(Result.failure<Any?>(e))
            }
        }
    }
}
