/*
 * Declares the contract for loading order lists, from either the patient side or the doctor side.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderEntity
import io.reactivex.Observable

interface OrderListContract {
    /**
     * One success and failure pair serves both list requests; both callbacks are abstract.
     */
    interface View : IView {

        /**
         * 加载订单列表成功
         */
        fun loadOrderSuccess(data: List<OrderEntity>)
        /**
         * 加载订单列表失败
         *
         * @param message 错误信息
         */
        fun loadOrderFailed(message: String)

    }

    /**
     * Both calls return the same BaseData wrapping List<OrderEntity>, so the list is unwrapped
     * before loadOrderSuccess.
     */
    interface Model : IModel {
        /**
         * 查询会员/患者订单列表
         */
         fun loadPatientOrder(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<OrderEntity>>>>
        /**
         * 查询医生订单列表
         */
        fun loadDoctorOrder(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<OrderEntity>>>>


    }
}
