/*
 * Blocks one moment and reports progress into a LiveData scope as Result values. The extension run
 * must be called from within a liveData builder, because it emits into the receiving scope.
 * Observers see loading first, then either a success (only when data is present) followed by
 * complete, or a single failure.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import timber.log.Timber

class BlockMomentRequest(private val service: CommonService, private val viewModel: GroupsViewModel, private val momentId: Long) {

    /**
     * Exceptions from the block call or the response check are logged under the "OkHttp" tag and
     * emitted as a failure, so the scope never ends with only the loading state.
     */
    suspend fun LiveDataScope<Result<*>>.run() {
        try {
            emit(Result.loading())
            viewModel.apiService.blockMoment(momentId).successOrThrow()
            val response = success(momentId)
            if (response.succeeded) {
                // When data is null, no success is emitted and observers receive loading and then
                // complete only.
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
}
