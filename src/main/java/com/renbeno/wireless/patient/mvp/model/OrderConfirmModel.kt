/*
 * Supplies the order-confirmation network calls: each method fetches the CommonService Retrofit
 * proxy from the injected IRepositoryManager and returns the service's Observable unsubscribed, so
 * the presenter chooses threads and triggers the request. No state is kept between calls.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OrderConfirmContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OrderConfirmModel(private val manager: IRepositoryManager) : OrderConfirmContract.Model {

    /**
     * The order number travels as a String here, unlike the Long used by the refund and end calls
     * in other models.
     */
    override fun acceptOrder(orderNum: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .acceptOrder(orderNum)
    }

    override fun rejectOrder(orderNum: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .rejectOrder(orderNum)
    }

    override fun loadMessageDetail(id: Int): Observable<BaseResponse<MessageDetailDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadMessageDetail(id)
    }

    /**
     * Empty because the model holds nothing to release.
     */
    override fun onDestroy() {

    }
}
