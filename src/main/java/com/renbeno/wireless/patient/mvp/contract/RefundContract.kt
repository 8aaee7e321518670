/*
 * Declares the order refund contract: the Model returns an Observable string response for a refund
 * request, and the View has one success and one failure callback.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

/**
 * 订单退款Contact
 */
interface RefundContract {
    interface View : IView {
        fun refundSuccess(data: String)

        fun refundFailed(message: String)
    }

    interface Model : IModel {
        /**
         * comment defaults to an empty string when left out, but a caller can still pass null.
         */
        fun refundOrder(orderNumber: Long, comment: String? = ""): Observable<BaseResponse<String>>
    }
}
