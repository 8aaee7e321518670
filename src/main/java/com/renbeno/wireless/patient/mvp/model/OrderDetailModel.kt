/*
 * Wraps the order-detail requests for its presenter: loadOrderDetail and createOrder each get
 * CommonService from manager and hand back its Observable, with no caching or mapping.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OrderDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OrderDetailModel(private val manager: IRepositoryManager) : OrderDetailContract.Model {

    override fun loadOrderDetail(orderNumber: Long): Observable<BaseResponse<OrderDetailEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadOrderDetail(orderNumber)
    }

    /**
     * params goes to createOrders exactly as the caller built it, so key names and value types
     * must match what that service method expects; the reply carries an OrderPayDataEntity.
     */
    override fun createOrder(params: HashMap<String, Any>): Observable<BaseResponse<OrderPayDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .createOrders(params)
    }

    override fun onDestroy() {

    }
}
