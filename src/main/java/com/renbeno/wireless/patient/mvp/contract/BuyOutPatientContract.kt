/*
 * Declares the contract for loading brief info by user id and for creating an order from a
 * parameter map, which yields order payment data.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity

import io.reactivex.Observable

import java.util.HashMap

interface BuyOutPatientContract {
    interface Model : IModel {
        fun loadSimpleInfo(userId: Int): Observable<BaseResponse<SimpleInfoEntity>>

        fun createOrder(params: HashMap<String, Any>): Observable<BaseResponse<OrderPayDataEntity>>

    }

    interface View : IView {
        fun loadInfoSuccess(data: SimpleInfoEntity)

        fun loadInfoFailed(message: String)

        /**
         * Both order callbacks have empty default bodies, so a view that does not override them
         * silently ignores the result; the data may be null.
         */
        fun createOrderSuccess(data: OrderPayDataEntity?) {//创建订单成功
        }

        fun createOrderFailed(message: String) {//创建订单失败
        }




    }
}
