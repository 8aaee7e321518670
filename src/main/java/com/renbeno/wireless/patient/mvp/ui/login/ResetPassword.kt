/*
 * Submits a password reset with mobile number, verification code and new password, emitting
 * loading, then success and complete, or failure to the LiveData scope.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

/**
 * 找回密码
 */
internal suspend fun LiveDataScope<Result<Any?>>.resetPassword(service: CommonService, mobile: String, verifyCode: String, newPassword: String) {
    try {
        emit(Result.loading())
        val response = service.suspendResetPassword(mobile, verifyCode, newPassword)
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else
            emit(Result.failure(response.message, response.code))
    } catch (exception: Exception) {
        // Exceptions thrown by the request are logged under the OkHttp tag and emitted as a
        // failure instead of propagating.
        Timber.tag("OkHttp").e(exception)
        emit(Result.failure(exception))
    }
}
