/*
 * Sends a verification code for a (mobile, type) pair and returns a LiveData that emits loading,
 * then either a failure or an optional success followed by complete. A number that is not 11
 * characters after trimming fails locally, with no service call. A successful send also pings the
 * view model's counter LiveData. Any exception inside the builder is logged and emitted as a
 * failure.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.failure

import timber.log.Timber

class SendVerifyCodeMapper(private val viewModel: LoginViewModel) : Function<Any, LiveData<*>> {

    override fun apply(input: Any): LiveData<*> {
        // Input must be a Pair of String and Number; other shapes throw here, outside the try,
        // instead of emitting a failure.
        val pair = input as Pair<*, *>
        val mobile = pair.first as String
        val type = (pair.second as Number).toInt()
        return viewModel.apiService.let { service ->
            liveData<Result<Any>> {
                try {
                    emit(Result.loading())
                    val response =
                        if (mobile.trim().length != 11) {
                            failure("请输入正确的手机号码")
                        } else {
                            val suspendSendVerifyCode = service.suspendSendVerifyCode(mobile.trim(), type)
                            if (suspendSendVerifyCode.succeeded) {
                                // The counter is set only after a successful send, before any
                                // result is emitted.
                                viewModel._sendVerifyCodeCounter.value = Unit
                            }
                            suspendSendVerifyCode
                        }
                    if (!response.succeeded) {
                        emit(Result.failure(response.message, response.code))
                        // Returning here stops the block, so neither success nor complete follows
                        // a failure.
                        return@liveData
                    }
                    // Null data skips success, but complete is still emitted.
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }
        }
    }
}
