/*
 * Fetches a user's short profile by id and reports it into a LiveDataScope as loading, then
 * success and complete, or failure, in the same order as the member shelf emitter.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal class SimpleUserInfoEmitter(
    private val service: CommonService,
    private val userId: Long
) {

    suspend fun invoke(scope: LiveDataScope<Result<*>>) {
        try {
            scope.emit(Result.loading())
            val response = service.simpleUserInfo(userId)
            if (response.succeeded) {
                val shortUser = response.data
                // A null payload skips the success step, so observers see only loading and then
                // complete.
                if (shortUser != null) {
                    val result = Result.success(shortUser, response.message)
                    scope.emit(result)
                }
                // A successful call always ends with a completion marker
                scope.emit(Result.complete(response.message))
            } else {
                scope.emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            // Because emit runs inside the try, an exception thrown by emit is also caught here
            // and reported as a failure.
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.failure(e))
        }
    }
}
