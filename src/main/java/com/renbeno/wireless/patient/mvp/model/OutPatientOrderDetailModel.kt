/*
 * Backs the outpatient order detail screen with five CommonService calls: opening a one-to-one
 * chat, accepting, rejecting, doctor-side refunding and ending the outpatient service. Every
 * method fetches the service from manager per call and returns its Observable untouched. Any order
 * between these calls, such as accepting before ending, is left to the presenter and the server.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OutPatientOrderDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OutPatientOrderDetailModel(private val manager: IRepositoryManager) : OutPatientOrderDetailContract.Model {

    override fun createOneToOneChat(targetUserId: Int): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java).createOneToOneChat(targetUserId)
    }

    /**
     * acceptOrder and rejectOrder take the order number as a String, while refundOrderByDoctor and
     * endOutPatientUsed take a Long, so callers must convert to match each signature.
     */
    override fun acceptOrder(orderNum: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).acceptOrder(orderNum)
    }

    override fun rejectOrder(orderNum: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).rejectOrder(orderNum)
    }

    override fun refundOrderByDoctor(orderNum: Long): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).refundByDoctor(orderNum)
    }

    override fun endOutPatientUsed(orderNum: Long): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).endOutPatientUsed(orderNum)
    }

    override fun onDestroy() {

    }
}
