/*
 * Loads recommendGroups as an extension on LiveDataScope, so it runs inside a caller's liveData
 * builder and emits loading, then a failure, or a success when data exists plus complete. The
 * response is checked directly, without successOrThrow.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

class RecommendGroupsBlock(private val service: CommonService) {
    suspend fun LiveDataScope<Any?>.load() {
        try {
            emit(Result.loading())
            val response = service.recommendGroups()
            if (!response.succeeded) {
                emit(Result.failure(response.message, response.code))
                // Returning here skips the complete emission for failed replies.
                return
            }
            val data = response.data
            if (data != null) {
                emit(Result.success(data, response.message))
            }
            emit(Result.complete(response.message))
        } catch (ex: Exception) {
            Timber.tag("OkHttp").e(ex)
            emit(Result.failure(ex))
        }
    }
}
