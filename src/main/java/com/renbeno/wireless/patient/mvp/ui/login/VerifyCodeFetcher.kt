/*
 * Checks a submitted verification code through the service and emits the outcome into the caller's
 * LiveData scope. It emits loading first, then either a failure carrying message and code, or an
 * optional success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

/**
 * 校验验证码
 */
class VerifyCodeFetcher(private val service: CommonService,
                        private val mobile: String,
                        private val typeCode: Int,
                        private val code: String
) {

    /**
     * Because this is an extension on LiveDataScope, it runs only where such a scope is the
     * receiver, as inside a liveData builder.
     */
    suspend operator fun LiveDataScope<Result<Any>>.invoke() {
        try {
            emit(Result.loading())
            val response = service.suspendVerifyCode(mobile, typeCode, code)
            if (!response.succeeded) {
                emit(Result.failure(response.message, response.code))
                // Return early so a failed check emits nothing further.
                return
            }
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } catch (e: Exception) {
            // Service and network exceptions are logged under the OkHttp tag and surface as a
            // failure result.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
