/*
 * Sends a rating for a moment and streams the outcome to a LiveData builder. It emits loading,
 * then either failure or the moment copied with the server's returned rating, followed by
 * complete. The raw response is first rewrapped with success or failure so one branch handles both
 * cases.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating

import timber.log.Timber

suspend fun LiveDataScope<Result<Any?>>.rateMoment(
    service: CommonService,
    moment: Moment,
    ratingItem: MomentRating.Item
) {
    try {
        emit(Result.loading())
        // 发起API请求
        val ratingResponse = service.ratingMoment(moment.id, ratingItem.itemValue ?: 0)
        // A succeeded response with null data is treated as failure, so the success path never
        // emits a moment with a null rating.
        val response = if (ratingResponse.succeeded && ratingResponse.data != null) {
            // 获取ratingResponse返回的最新评级,同moment数据一起封装
            success(moment.copy(rating = ratingResponse.data))
        } else {
            failure(ratingResponse.message)
        }
        // 请求结果综合处理
        if (!response.succeeded)
            emit(Result.failure(response.message, response.code))
        else {
            response.data?.let {
                emit(Result.success(it, response.message))
            }
            emit(Result.complete(response.message))
        }
    } catch (error: Exception) {
        Timber.tag("OkHttp").e(error)
        emit(Result.failure(error))
    }
}
