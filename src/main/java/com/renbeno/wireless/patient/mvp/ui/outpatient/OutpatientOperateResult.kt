/*
 * Runs an outpatient operation for a LiveData scope: it emits loading first, then calls
 * operateOutpatient with the id and status, then emits success and complete, or a failure carrying
 * the server message and code; a thrown exception is logged and also becomes a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

suspend fun operateOutpatientResult(scope: LiveDataScope<Result<Any>>, service: CommonService, id: Long, status: Int) {
        try {
            scope.emit(Result.loading())
            val response = service.operateOutpatient(id, status)
            if (response.succeeded) {
                // Null data skips the success emit, so observers see only complete.
                response.data?.run {
                    scope.emit(Result.success(this, response.message))
                }
                scope.emit(Result.complete(response.message))
            } else {
                scope.emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.failure(e))
        }
}
