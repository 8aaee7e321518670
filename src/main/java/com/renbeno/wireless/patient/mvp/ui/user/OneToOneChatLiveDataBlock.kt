/*
 * Runs the one-to-one chat request for the given id and reports its progress into a LiveDataScope
 * as Result values: loading, then either failure, or success and complete.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

class OneToOneChatLiveDataBlock(
    private val service: CommonService,
    private val id: Long
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        try {
            scope.emit(Result.loading())
            val response = service.oneToOneChat(id)
            if (!response.succeeded) {
                scope.emit(Result.failure(response.message, response.code))
                return
            }
            val entity = response.data
            // A succeeded response with null data skips success, so observers get loading then
            // complete only.
            if (entity != null) {
                scope.emit(Result.success(entity, response.message))
            }
            scope.emit(Result.complete(response.message))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            scope.emit(Result.failure(e))
        }
    }
}
