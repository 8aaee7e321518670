/*
 * Loads a moment's view count for the details block; its Result goes, with block.moment.readCount,
 * to successOr, whose answer is returned as Any.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

/**
 * 同城头条-详情-阅读量
 */
internal class MomentViewCountBlock(
    private val service: CommonService,
    private val block: MomentDetailsBlock
) {
    suspend operator fun invoke(): Any = successOr(try {
        service.momentViewCount(block.moment.id).run {
            if (this.succeeded) {
                this.data?.let { Result.success(it, this.message) } ?: Result.complete(this.message)
            } else {
                // A non-succeeded response keeps only its message; no code is passed, unlike the
                // delete block.
                Result.failure<Int>(this.message)
            }
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        Result.failure<Int>(e)
    }, block.moment.readCount)
}
