/*
 * Emits loading, then fetches the recommended groups and after them the user's own groups,
 * emitting a failure and stopping at the first response that did not succeed. The two results are
 * combined into one MainGroupsResult, wrapped by success, and emitted as a success followed by
 * complete. Any exception is logged and emitted as a failure instead.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import timber.log.Timber

/**
 * Loads the data needed to construct the data model for group main screen
 */
internal suspend fun LiveDataScope<Result<MainGroupsResult>>.loadMainGroups(service: CommonService) {
    try {
        emit(Result.loading())

        val recommendedResponse = service.recommendGroups()
        if (!recommendedResponse.succeeded) {
            emit(Result.failure(recommendedResponse.message, recommendedResponse.code))
            // Returning here means myGroups is never requested, so observers see loading followed
            // by this single failure.
            return
        }
        // Null recommended data becomes an empty list instead of a failure.
        val recommended =
            recommendedResponse.data?.toMutableList()
                ?: mutableListOf()

        val listResponse = service.myGroups()
        if (!listResponse.succeeded) {
            emit(Result.failure(listResponse.message, listResponse.code))
            return
        }
        // Null group data likewise falls back to an empty Pageable.
        val list =
            listResponse
                .data
                ?: Pageable()

        val response = success(
            MainGroupsResult(list, recommended)
        )

        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }

        // Success is emitted only when data is non-null, but complete is emitted in either case.
        response.data?.let {
            emit(Result.success(it, response.message))
        }

        emit(Result.complete(response.message))

    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
