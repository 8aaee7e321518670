/*
 * Deletes one moment through the service and reports into a LiveDataScope, emitting loading first,
 * then a success, complete or failure Result.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment

import timber.log.Timber

/**
 * 同城头条-管理-删除头条
 */
internal class MomentDeleteBlock(private val service: CommonService, private val moment: Moment) {
    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        try {
            scope.emit(Result.loading())
            // Any exception here, from the call or from successOrThrow, skips the emits below and
            // lands in the catch.
            service.deleteMoment(moment.id).successOrThrow()
            // The outcome comes from moment.success(), not from the delete response: data gives
            // success, no data gives complete.
            moment.success().run {
                if (this.succeeded) {
                    this.data?.let { scope.emit(Result.success(it, this.message)) }
                        ?: scope.emit(Result.complete<Any>(this.message))
                } else {
                    scope.emit(Result.failure<Any>(this.message, this.code))
                }
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            // Exceptions are logged under the OkHttp tag and emitted as a failure.
            scope.emit(Result.failure<Any>(e))
        }
    }
}
