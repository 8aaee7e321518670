/*
 * Fetches a moment's vote detail, keyed by both the moment id and its vote id, wraps the response
 * in a Result and returns it through successOrNull with the moment's existing vote detail as
 * default.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrNull
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.VoteDetail
import timber.log.Timber

suspend fun loadVoteDetail(
    moment: Moment,
    service: CommonService
): VoteDetail? {
    val result: Result<VoteDetail> = try {
        val response = service.momentVoteDetail(
            moment.id,
            moment.voteId
        )
        // Failed responses keep only their message, and successful ones without data become
        // complete.
        if (response.succeeded) {
            val data = response.data
            if (data != null) {
                Result.success(data, response.message)
            } else {
                Result.complete(response.message)
            }
        } else {
            Result.failure(response.message)
        }
    } catch (e: Exception) {
        // Exceptions from the call are logged and turned into a failure instead of propagating.
        Timber.tag("OkHttp").e(e)
        Result.failure(e)
    }
    return result.successOrNull(moment.voteDetail)
}
