/*
 * Defines a recommended-patients contract that pages through recommendations and follows or
 * unfollows them. The View receives the page's ListBean items, or an Int position after each
 * follow change.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity

import io.reactivex.Observable

interface PatientsExchangeContract {

    interface View : IView {

        fun loadExchangeSuccess(data: List<RecommendPatientsEntity.ListBean>)

        fun loadExchangeFailed(message: String)

        fun followSuccess(position: Int)

        fun followFailed(message: String)

        fun unFollowSuccess(position: Int)

        fun unFollowFailed(message: String)

    }

    interface Model : IModel {

        /**
         * pageSize defaults to 10. In Kotlin, overriding implementations inherit this default and
         * cannot declare their own.
         */
        fun loadPatientsExchange(page: Int, pageSize: Int = 10): Observable<BaseResponse<RecommendPatientsEntity>>

        fun follow(followUserId: Int): Observable<BaseResponse<String>>

        fun unFollow(followUserId: Int): Observable<BaseResponse<String>>

    }

}
