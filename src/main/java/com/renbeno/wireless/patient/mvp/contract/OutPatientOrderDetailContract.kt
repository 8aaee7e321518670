/*
 * Defines an order-detail contract where each Model action returns an RxJava Observable of
 * BaseResponse, and the View has a success and a failure callback for each action. Accept and
 * reject identify the order by a String, while refund and end-of-use take a Long.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.Observable

interface OutPatientOrderDetailContract {

    interface View : IView {

        fun acceptSuccess()

        fun acceptFailed(message: String)

        fun rejectSuccess()

        fun rejectFailed(message: String)

        /**
         * The refund and chat callbacks have empty default bodies, so a View may leave them out,
         * and those results are then silently ignored.
         */
        fun refundSuccess(data: String) {}

        fun refundFailed(message: String) {}

        fun endOutPatientUsedSuccess()

        fun endOutPatientUsedFailed(message: String)

        fun createChatSuccess(data: EMChatOneToOneEntity, targetUserId: Int) {}

        fun createChatFailed(message: String) {}

    }

    interface Model : IModel {

        fun acceptOrder(orderNum: String): Observable<BaseResponse<String>>

        fun rejectOrder(orderNum: String): Observable<BaseResponse<String>>

        fun refundOrderByDoctor(orderNum: Long): Observable<BaseResponse<String>>

        fun endOutPatientUsed(orderNum: Long): Observable<BaseResponse<String>>

        fun createOneToOneChat(targetUserId: Int): Observable<BaseResponse<EMChatOneToOneEntity>>
    }

}
