/*
 * Toggles whether the current user follows a recommended patient and reports progress to a
 * LiveData scope: loading first, then either success with the updated patient followed by
 * complete, or a single failure.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOrThrow
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.RecommendPatient
import timber.log.Timber

suspend fun LiveDataScope<Any>.followPatient(
    service: CommonService,
    patient: RecommendPatient
) {
    try {
        emit(Result.loading())
        // The call depends on the current state, so a patient already followed is unfollowed and
        // any other patient is followed.
        val response = if (patient.followed) {
            service.unFollowUser(patient.userId)
        } else {
            service.followUser(patient.userId)
        }
        response.successOrThrow()
        // Report the patient with the follow state toggled
        val newPatient = patient.copy(followed = patient.followed.not())
        val result = success(newPatient)
        if (!result.succeeded) {
            emit(Result.failure(result.message, result.code))
            return
        }
        result.data?.let { post ->
            emit(Result.success(post, result.message))
        }
        emit(Result.complete(result.message))
    } catch (e: Exception) {
        // Any exception from either service call or from successOrThrow ends up here, is logged
        // and becomes a failure emission after loading.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
