/*
 * Emits the states of one followSpecials call into a LiveData scope: loading, then success or
 * failure, then complete. A failed response returns early, so complete follows only a successful
 * one. Exceptions are logged and emitted as a failure result.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
internal class FollowSpecialsLiveDataBlock(private val service: CommonService, private val userId: Int, private val keyword: String) {
    suspend fun LiveDataScope<Result<out Any?>>.emitResults(): Unit {
        try {
            this.emit(Result.loading())
                        val response= service.followSpecials(userId, keyword, 1, 4)
                        if (response.succeeded) {
                            // A successful response with null data emits no success result, only
                            // the later complete.
                            response.data?.let { data ->
                                emit(Result.success(data, response.message))
                            }
                        } else {
                            emit(Result.failure<Any?>(response.message, response.code))
                            // Leaving here skips the complete emission below.
                            return
                        }
                    
            this.emit(Result.complete<Any?>(response.message))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            this.emit(Result.failure<Any?>(e))
        }
    }
}
