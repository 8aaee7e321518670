/*
 * Fetches one page of a user's created groups, 15 items per page, and emits its states into a
 * LiveData builder scope. Loading comes first, then success with the page followed by complete, or
 * failure with message and code.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.page.Pageable

import timber.log.Timber

suspend fun LiveDataScope<Result<Pageable<Group>>>.emitUserCreatedGroups(
    service: CommonService,
    userId: Long
) {
    try {
        emit(Result.loading())
        val response = service.userCreatedGroups(pageSize = 15, userId = userId)
        if (response.succeeded) {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            // Complete is emitted even when data is null, so every successful response ends with a
            // complete state.
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
