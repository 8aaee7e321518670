/*
 * Fetches the special-need data for one disease id and region and streams it as Result values:
 * loading first, then success and complete, or failure.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

class UserSpecialNeedBlock(private val service: CommonService, private val diseaseId: String, private val region: String) {
    suspend fun LiveDataScope<Result<Any>>.execute() {
        try {
            emit(Result.loading())
            service.userSpecialNeed(diseaseId.toString(), region).run {
                if (succeeded) {
                    // A successful response with null data skips the success value and emits only
                    // complete.
                    data?.let {
                        emit(Result.success(it, message))
                    }
                    emit(Result.complete(message))
                } else emit(Result.failure(message, code))
            }
        } catch (e: Exception) {
            // Exceptions become a failure result instead of escaping the liveData block.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
