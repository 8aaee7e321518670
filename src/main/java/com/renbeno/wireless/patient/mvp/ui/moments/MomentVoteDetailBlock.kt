/*
 * Loads a moment's vote details for the details block, querying by both its id and voteId; the
 * Result goes, with block.moment.voteDetail, to successOrNull for the nullable return.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrNull
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail

import timber.log.Timber

/**
 * 同城头条-详情-投票详情
 */
internal class MomentVoteDetailBlock(
    private val service: CommonService,
    private val block: MomentDetailsBlock
) {

    suspend operator fun invoke(): MomentVoteDetail? = successOrNull(try {
        service.momentVoteDetail(block.moment.id, block.moment.voteId).run {
            if (this.succeeded) {
                this.data?.let { Result.success(it, this.message) } ?: Result.complete(this.message)
            } else {
                Result.failure<MomentVoteDetail>(this.message)
            }
        }
    } catch (e: Exception) {
        // Exceptions are logged under the OkHttp tag and turned into a failure, so a failing call
        // does not throw out of invoke.
        Timber.tag("OkHttp").e(e)
        Result.failure<MomentVoteDetail>(e)
    }, block.moment.voteDetail)
}
