/*
 * Defines a membership price contract with create and update calls; the update call also needs the
 * existing price id.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

interface PriceStrategyContract {

    interface View : IView {

        /**
         * Every View member here has an empty default, including an override of IView's
         * showMessage. An implementer may therefore declare none of them, and any messages are
         * then dropped.
         */
        fun savePriceSuccess() {}

        fun savePriceFailed(message: String) {}

        override fun showMessage(message: String) {}
    }

    interface Model : IModel {

        fun saveMemberPrice(membershipID: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>

        fun updateMemberPrice(membershipID: Int, priceId: Int, params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
