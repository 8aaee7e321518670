/*
 * Deletes one outpatient by id inside a LiveData builder, emitting loading and then the server's
 * outcome so observers can show progress and react to the deletion.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.deleteOutpatient(
    service: CommonService,
    id: Long
) {
    try {
        emit(Result.loading())
        val response = service.deleteOutpatient(id)
        if (response.succeeded) {
            // A null payload skips the success state, but complete is still emitted afterwards.
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
