/*
 * Refund model that turns an order number and an optional comment into one refund request through
 * the common service. It returns the response stream without subscribing, so the caller controls
 * when the request runs.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.RefundContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import me.jessyan.art.mvp.IRepositoryManager

class RefundModel(private val manager: IRepositoryManager) :
    RefundContract.Model {
    override fun refundOrder(orderNumber: Long, comment: String?): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .refundOrder(orderNumber, comment ?: "")
    }

    override fun onDestroy() {
    }
}
