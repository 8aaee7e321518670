/*
 * Loads the groups of a special, filtered by a keyword, and emits them into a LiveData scope:
 * loading first, then success with the list and complete, or failure with the response's message
 * and code.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup

import timber.log.Timber

suspend fun LiveDataScope<Result<List<SpecialGroup>>>.specialGroupsSource(
    service: CommonService,
    specialId: Long,
    keyword: String
) {
    try {
        emit(Result.loading())
        service.specialGroups(specialId, keyword).let {
            if (it.succeeded) {
                // A null list skips the success state, while complete still follows.
                it.data?.let { data ->
                    emit(Result.success(data, it.message))
                }
                emit(Result.complete(it.message))
            } else {
                emit(Result.failure(it.message, it.code))
            }
        }
    } catch (e: Exception) {
        // An exception from the service call is logged and becomes a failure state, so observers
        // are not left with only loading.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
