/*
 * Declares the contract for loading an order's details by order number and for creating an order.
 * Both Model calls return Observables of BaseResponse.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import io.reactivex.Observable

interface OrderDetailContract {
    /**
     * The detail callbacks are abstract, while createOrderSuccess and createOrderFailed have empty
     * defaults. createOrderSuccess takes a nullable OrderPayDataEntity, so null must be handled.
     */
    interface View : IView {
        /**
         * 加载订单详情成功
         */
        fun loadOrderDetailSuccess(data: OrderDetailEntity)
        /**
         * 加载订单详情失败
         *
         * @param message 错误信息
         */
        fun loadOrderDetailFailed(message: String)
        /**
         * 创建订单成功
         * @param data
         */
        fun createOrderSuccess(data: OrderPayDataEntity?){}

        /**
         * 创建订单失败
         */
        fun createOrderFailed(message: String){}
    }

    /**
     * createOrder takes its fields as a parameter map.
     */
    interface Model : IModel {
        /**
         * 查询订单详情
         *
         * @param orderNumber 订单号
         */
         fun loadOrderDetail(orderNumber: Long): Observable<BaseResponse<OrderDetailEntity>>
        /**
         * 创建订单
         *
         * @param params 请求的参数map
         */
        fun createOrder( params: HashMap<String, Any>):Observable<BaseResponse<OrderPayDataEntity>>

    }
}
