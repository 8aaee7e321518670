/*
 * Defines the outpatient status list contract. The Model loads orders from a String-keyed
 * parameter map and runs per-order actions, each as an RxJava Observable of BaseResponse. The View
 * receives the loaded OutPatientDataEntity, or a success or failure callback for each action.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity

import io.reactivex.Observable

import java.util.HashMap

interface OutPatientStatusContract {

    interface View : IView {

        fun loadOutPatientSuccess(data: OutPatientDataEntity)

        fun loadOutPatientFailed(message: String)

        fun acceptSuccess()

        fun acceptFailed(message: String)

        fun rejectSuccess()

        fun rejectFailed(message: String)

        fun refundSuccess(data: String) {}

        fun refundFailed(message: String) {}

        /**
         * Gets an Int position back on success, but the Model's deleteOrder takes only the order
         * number, so the position must be kept alongside the request to pass it here.
         */
        fun deleteSuccess(position: Int) {}

        fun deleteFailed(message: String) {}

        fun createChatSuccess(data: EMChatOneToOneEntity, targetUserId: Int) {}

        fun createChatFailed(message: String) {}

    }

    interface Model : IModel {

        fun loadOutPatientList(params: HashMap<String, Any>): Observable<BaseResponse<OutPatientDataEntity>>

        fun acceptOrder(orderNum: String): Observable<BaseResponse<String>>

        fun rejectOrder(orderNum: String): Observable<BaseResponse<String>>

        fun refundOrder(orderNum: Long): Observable<BaseResponse<String>>

        fun deleteOrder(orderNum: Long): Observable<BaseResponse<String>>

        fun refundOrderByDoctor(orderNum: Long): Observable<BaseResponse<String>>

        fun endOutPatientUsed(orderNum: Long): Observable<BaseResponse<String>>

        /**
         * Unlike the order-detail contract's version, this chat request also takes the order
         * number.
         */
        fun createOneToOneChat(targetUserId: Int, orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>>
    }

}
