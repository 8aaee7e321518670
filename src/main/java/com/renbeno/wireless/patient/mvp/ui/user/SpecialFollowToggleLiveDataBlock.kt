/*
 * Sends a follow request for one special and emits loading, then success or failure, then complete
 * into a LiveData scope. The server's reply is not passed on as data: on success a copy of the
 * given special with its follow flag flipped is wrapped into a new response. A failed reply or an
 * exception yields a failure result and no complete.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

import timber.log.Timber

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
internal class SpecialFollowToggleLiveDataBlock(private val service: CommonService, private val special: SpecialDetails.Simple) {
    suspend fun LiveDataScope<Result<out Any?>>.emitResults(): Unit {
        try {
            this.emit(Result.loading())
                        val followResponse = service.followSpecial(special.id)
                        // On success the special is handed back with its follow state toggled
                        val response: ApiResponse<SpecialDetails.Simple> = if (followResponse.succeeded) {
                            // Example: follow 1 becomes 0, and any other value, including 0,
                            // becomes 1.
                            special.copy(
                                    follow = if (special.follow == 1) 0 else 1
                            ) success followResponse.message
                        } else {
                            // The rebuilt failure is given only the message, not the original
                            // reply's code.
                            failure(followResponse.message)
                        }
                        if (response.succeeded) {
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
