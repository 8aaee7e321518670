package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors

import timber.log.Timber

/**
 * 喜欢/取消喜欢疾病
 */
internal suspend fun LiveDataScope<Result<Any>>.indexLikeDisease(
    service: CommonService, doctors: IndexDiseaseDoctors
) {
    try {
        emit(Result.loading())
        // A missing disease id falls back to 0.
        val diseaseId = doctors.diseaseId ?: 0L
        if (doctors.liked) {
            service.unlikeIndexSearchDiseases(diseaseId)
        } else {
            service.likeIndexSearchDiseases(diseaseId)
        }.successOrThrow()

        // A failed reply throws, so the catch emits failure; the emitted item is a local copy with
        // liked flipped and likeCount moved by one. For example, liked with 5 likes becomes
        // unliked with 4.
        val response = success(
            doctors.copy(
                liked = doctors.liked.not(),
                likeCount = if (doctors.liked) doctors.likeCount - 1 else doctors.likeCount + 1
            )
        )
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
            return
        }
        val data: Any? = response.data
        data?.let { emit(Result.success(it, response.message)) }
        emit(Result.complete(response.message))
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
