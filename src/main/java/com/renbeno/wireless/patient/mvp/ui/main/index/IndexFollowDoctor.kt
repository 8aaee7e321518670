/*
 * Sends a follow or unfollow request for a doctor and reports progress to a LiveData builder
 * scope: loading first, then the doctor with its follow flag toggled plus a complete message, or a
 * failure carrying the caught exception.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.ui.main.Doctor

import timber.log.Timber

/**
 * 关注/取消关注医生
 */
internal suspend fun LiveDataScope<Result<Any>>.indexFollowDoctor(
    service: CommonService, doctor: Doctor
) {
    try {
        emit(Result.loading())
        // Only an explicit true unfollows; a false or null flag sends a follow request.
        if (doctor.concerned == true) {
            service.unFollowUser(doctor.userId)
        } else {
            service.followUser(doctor.userId)
        }.successOrThrow()

        // A failed reply throws, so the catch emits failure; the emitted doctor is a copy with
        // concerned inverted, and a null flag stays null.
        val response = success(doctor.copy(concerned = doctor.concerned?.not()))
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        val data: Any? = response.data
        data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        // Any exception, including one from the request or from successOrThrow, is logged under
        // the OkHttp tag before it is emitted as failure.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
