/*
 * Casts one vote in a moment's poll and emits loading, then the moment with its vote details
 * replaced by the server's reply, with success and complete, or a failure. The vote item supplies
 * both the poll id and the chosen option id.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.getSucceeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import timber.log.Timber

class VoteMomentSource(private val service: CommonService, private val moment: Moment,
                       private val voteItem: MomentVoteDetail.Item) {

    suspend fun LiveDataScope<Result<Any?>>.execute() {
        try {
            emit(Result.loading())
            val response = service.momentVote(moment.id, voteItem.voteId, voteItem.voteItemId).run {
                // Only a succeeded reply with non-null data yields a copy; the moment passed in is
                // not changed, so callers must use the emitted copy.
                if (getSucceeded() && data != null) success(moment.copy(voteDetail = data))
                else failure(message)
            }
            if (response.getSucceeded()) {
                // Success and complete carry the same message, and if data were null only complete
                // is emitted.
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } else {
                emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            // Exceptions from the request are logged under the OkHttp tag and emitted as a
            // failure.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
