package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import io.reactivex.Observable

/**
 * 确认服务订单契约
 */
interface OrderConfirmContract {
    /**
     * All six callbacks are required, so every implementer must handle loading, accepting and
     * rejecting, failures included.
     */
    interface View : IView {
        /**
         * 加载消息详情成功
         *
         * @param data 消息详情
         */
        fun loadDetailSuccess(data: MessageDetailDataEntity)

        /**
         * 加载消息详情失败
         *
         * @param message 错误信息
         */
        fun loadDetailFailed(message: String)
        /**
         * 接受订单成功
         */
        fun acceptSuccess()

        /**
         * 接受订单失败
         *
         * @param message 错误信息
         */
        fun acceptFailed(message: String)
        /**
         * 拒绝订单成功
         */
        fun rejectSuccess()

        /**
         * 拒绝订单失败
         *
         * @param message 错误信息
         */
        fun rejectFailed(message: String)
    }

    /**
     * loadMessageDetail has the same signature as in MessageDetailContract. The order id here is a
     * String, while other order calls take a Long orderNumber.
     */
    interface Model : IModel {

        /**
         * 查询消息详情
         *
         * @param id
         */
        fun loadMessageDetail(id: Int): Observable<BaseResponse<MessageDetailDataEntity>>

        /**
         * 拒绝订单
         *
         * @param orderNum 订单ID
         */
        fun rejectOrder(orderNum:String): Observable<BaseResponse<String>>

        /**
         * 同意订单
         *
         * @param orderNum 订单ID
         */
        fun acceptOrder(orderNum:String): Observable<BaseResponse<String>>

    }
}
