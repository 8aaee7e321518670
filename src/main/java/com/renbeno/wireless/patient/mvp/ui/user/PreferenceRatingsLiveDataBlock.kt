/*
 * Loads preference ratings for an id and emits Result values into a LiveDataScope: loading, then
 * either failure with the response message and code, or success followed by complete. The data is
 * unwrapped and wrapped again before the success check, so the check runs on the rebuilt response
 * rather than the raw one.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity

import timber.log.Timber

class PreferenceRatingsLiveDataBlock(
    private val service: CommonService,
    private val id: Long
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        try {
            scope.emit(Result.loading())
            // Missing rating data is turned into a failed response
            val response =
                service.preferenceRatings(id).successOrThrow().data?.success()
                    ?: failure<RatingDataEntity>()
            if (!response.succeeded) {
                scope.emit(Result.failure(response.message, response.code))
                return
            }
            val entity = response.data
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
