/*
 * Requests one moment's vote details through the view model's API service, wraps the outcome in a
 * Result and reduces it with successOrNull.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrNull
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

internal class MomentVoteDetailLoader(
    private val moment: Moment,
    private val viewModel: MomentsViewModel,
) {
    suspend fun load() =
        with(viewModel.apiService) {
            try {
                val response = momentVoteDetail(moment.id, moment.voteId)
                if (response.succeeded) {
                    // A succeeded response with data becomes a success; with null data it becomes
                    // a complete result carrying only the message.
                    response.data?.let { Result.success(it, response.message) }
                        ?: Result.complete(response.message)
                } else {
                    Result.failure(response.message)
                }
            } catch (e: Exception) {
                // Any exception from the request is logged under the OkHttp tag and turned into a
                // failure instead of reaching the caller.
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }
        }.successOrNull()
}
