/*
 * Gathers the outpatient status calls: listing outpatient orders; deleting, refunding, accepting,
 * rejecting, doctor-refunding and ending them; and opening a chat. Each method obtains
 * CommonService from manager and returns its Observable without transformation. The model keeps no
 * list or page state, so the presenter must reload the list after any change it wants shown.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OutPatientStatusContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OutPatientStatusModel(private val manager: IRepositoryManager) : OutPatientStatusContract.Model {

    /**
     * Unlike the single-argument chat call in other models, this one passes orderNumber along with
     * targetUserId.
     */
    override fun createOneToOneChat(targetUserId: Int, orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .createOneToOneChat(targetUserId, orderNumber)
    }

    override fun deleteOrder(orderNum: Long): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).deleteOrder(orderNum)
    }

    /**
     * refundOrder and refundOrderByDoctor reach different service methods, refundOrder and
     * refundByDoctor, so the two must not be swapped.
     */
    override fun refundOrder(orderNum: Long): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).refundOrder(orderNum)
    }

    /**
     * params is forwarded whole, so any paging keys come from the caller.
     */
    override fun loadOutPatientList(params: HashMap<String, Any>): Observable<BaseResponse<OutPatientDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadOutPatientList(params)
    }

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
