/*
 * Drives the group categories request into a LiveData scope as loading, then either a failure, or
 * an optional success followed by complete. Any thrown exception is logged and emitted as a
 * failure.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService

import timber.log.Timber

/**
 * Emits the group categories as loading, success and complete results.
 */
class GroupCategoriesLoader(private val service: CommonService) {

    /**
     * As a LiveDataScope extension, callers need a LiveDataScope receiver, such as inside a
     * liveData block.
     */
    suspend fun LiveDataScope<Result<Any?>>.load() {
        try {
            emit(Result.loading<Nothing>())
            val response = service.groupCategories().successOr(listOf())
            // The early return means a failed response never emits complete.
            if (!response.succeeded) {
                emit(Result.failure<Nothing>(response.message, response.code))
                return
            }
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure<Nothing>(e))
        }
    }
}
