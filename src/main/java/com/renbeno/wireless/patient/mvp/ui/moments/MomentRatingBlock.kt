/*
 * Fetches a moment's rating for the details block; the call's Result goes, with
 * block.moment.rating, to successOrNull, which gives the returned value.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrNull
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating

import timber.log.Timber

/**
 * 同城头条-详情-评分
 */
internal class MomentRatingBlock(
    private val service: CommonService,
    private val block: MomentDetailsBlock
) {

    suspend operator fun invoke(): MomentRating? = successOrNull(try {
        service.momentRating(block.moment.id).run {
            if (this.succeeded) {
                // A succeeded response with null data still counts as complete, carrying only the
                // message.
                this.data?.let { Result.success(it, this.message) } ?: Result.complete(this.message)
            } else {
                Result.failure<MomentRating>(this.message)
            }
        }
    } catch (e: Exception) {
        // Exceptions are logged and become a failure Result instead of escaping invoke.
        Timber.tag("OkHttp").e(e)
        Result.failure<MomentRating>(e)
    }, block.moment.rating)
}
