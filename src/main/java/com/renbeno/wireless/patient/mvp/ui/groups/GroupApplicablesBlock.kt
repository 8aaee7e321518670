/*
 * Loads the groups the user may apply to and reports them through a LiveData stream of Result
 * states: loading first, then success and complete, or a failure carrying the server message and
 * code. Any thrown exception is logged under the OkHttp tag and emitted as a failure instead.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

internal suspend fun LiveDataScope<Result<Any?>>.groupApplicablesBlock(
    commonService: CommonService,
) {
    try {
        emit(Result.loading())

        val groups = commonService.groupApplicables().successOr(emptyList())

        groups.let { response ->
            if (response.succeeded) {
                // Success is only emitted when data is non-null, but complete is emitted either
                // way, so observers should treat complete as the end of the load.
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(message = response.message))
            } else {
                emit(
                    Result.failure(
                        message = response.message,
                        code = response.code
                    )
                )
            }
        }

    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
