/*
 * Fetches the special details for an id inside a LiveData builder and emits loading, then either a
 * failure carrying the response's message and code, or a success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import timber.log.Timber

suspend fun LiveDataScope<Result<SpecialDetails>>.loadSpecialDetail(service: CommonService, id: Long) {
    try {
        emit(Result.loading())
        val response = service.specialDetail(id)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        // Null data skips the success emit, but complete is still sent with the response's
        // message.
        response.data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        // Exceptions are logged and emitted as a failure instead of being rethrown to the builder.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
