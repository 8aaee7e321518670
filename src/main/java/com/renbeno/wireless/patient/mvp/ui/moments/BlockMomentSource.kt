/*
 * Blocks a moment on the server inside a LiveData builder, emitting loading, then the moment with
 * success and complete, or a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.getSucceeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

class BlockMomentSource(private val service: CommonService, private val moment: Moment) {

    suspend fun LiveDataScope<Result<Any?>>.execute() {
        try {
            emit(Result.loading())
            // The reply is only checked through successOrThrow, and the success result below wraps
            // the moment passed in, not any data the reply carries.
            service.blockMoment(moment.id).successOrThrow()
            val response = success(moment)
            if (response.getSucceeded()) {
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } else {
                emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            // Any exception is logged and emitted as a failure, so observers still get a final
            // state after loading.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
