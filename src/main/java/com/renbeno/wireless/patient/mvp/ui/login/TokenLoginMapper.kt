/*
 * Turns an access token string into a LiveData that runs a credential-free login and reports
 * loading, success, completion or failure. Its Function shape fits a switchMap-style
 * transformation, where each new token starts a fresh request.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.push.unionPush
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

internal class TokenLoginMapper(private val model: LoginViewModel) :
    Function<String, LiveData<Result<AccessToken>>> {
    override fun apply(accessToken: String): LiveData<Result<AccessToken>> {

        return liveData {
            try {
                // Loading is emitted before the network call, so observers can show progress
                // first.
                emit(Result.loading())

                val apiService = model.apiService
                val pushType = unionPush.pushConfig.pushType
                val pushToken = unionPush.pushConfig.pushToken
                val fromId = model.fromUserId
                val response = apiService
                    .loginWithoutCredential(accessToken, 1, pushType, pushToken, fromId)

                if (response.succeeded) {
                    val token = response.data
                    // A successful response with null data emits no success result but still emits
                    // complete.
                    if (token != null) {
                        emit(Result.success(token, response.message))
                    }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }
            } catch (e: Exception) {
                // Any exception is logged under the OkHttp tag and emitted as a failure instead of
                // escaping the builder.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
}
