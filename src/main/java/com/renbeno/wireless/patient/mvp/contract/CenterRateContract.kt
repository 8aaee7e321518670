/*
 * Defines the rating contract: loadDoctorAllRating asks for ratings by user id as an Observable of
 * BaseResponse, and the View receives the possibly null list or a String failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import io.reactivex.Observable

//评分三角合约
interface CenterRateContract {
    interface View : IView {
        //加载五大评分
        fun loadDoctorAllRatingSuccess(data: List<RatingDataEntity>?)
        //加载五大评分失败
        fun loadDoctorAllRatingFailed(message: String)

    }

    interface Model : IModel {
        //加载医生所有评分
        fun loadDoctorAllRating(userId:Int): Observable<BaseResponse<List<RatingDataEntity>>>
    }
}
