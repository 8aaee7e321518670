package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

/**
 * Returns a liveData block; each run emits loading, then success carrying the given moment and
 * complete, or failure on a failure reply or any exception.
 */
fun unFavoriteMomentBlock(apiService: CommonService, moment: Moment): suspend LiveDataScope<Result<Moment>>.() -> Unit {
    return {
        try {
            emit(Result.loading())
            // A failure reply or a thrown exception leads to failure.
            val reply = apiService.unFavoriteMoment(moment.id)
            val response = success(moment)
            if (!reply.succeeded) {
                emit(Result.failure(reply.message, reply.code))
            } else if (!response.succeeded) {
                emit(Result.failure(response.message, response.code))
            } else {
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
