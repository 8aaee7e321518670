/*
 * Declares the contract for submitting an order review. reviewsOrder posts a string-to-Any map and
 * returns an Observable of BaseResponse. The View learns the outcome through reviewsSuccess, with
 * no payload, or through reviewsFailed with a message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import java.util.HashMap

/**
 * @Description: 评价
 */
interface EvaluationContract {
    interface View : IView {

        /**
         * 评论失败
         */
        fun reviewsFailed(message: String)

        /**
         * 评论成功
         */
        fun reviewsSuccess()

    }


    interface Model : IModel {
        /**
         * 评论
         */
        fun reviewsOrder(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
