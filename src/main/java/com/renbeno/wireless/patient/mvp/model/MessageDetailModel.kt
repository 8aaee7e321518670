/*
 * Supports the message detail screen, which both loads a message and acts on it. Team usage
 * records are accepted or rejected, team and join applications are handled with an action string,
 * and orders are cancelled or refunded. Each method is a one-to-one pass-through to CommonService,
 * obtained from the repository manager at call time. Nothing is subscribed or cached here, and no
 * call in this class refreshes the loaded detail after an action.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MessageDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class MessageDetailModel
constructor(private val manager: IRepositoryManager) : MessageDetailContract.Model {

    // Accept and reject take the same serviceMemberId and differ only in the CommonService method
    // called.
    override fun rejectTeamUsageRecord(serviceMemberId: Int): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.rejectTeamUsageRecord(serviceMemberId)
    }

    override fun acceptTeamUsageRecord(serviceMemberId: Int): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.acceptTeamUsageRecord(serviceMemberId)
    }

    // id is a Long here, while the usage record methods take Int ids.
    override fun opreateTeam(id: Long, action: String): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.opreateTeam(id, action)
    }

    override fun cancelOrder(orderNumber: Long): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.cancelOrder(orderNumber)
    }

    override fun refundOrder(orderNumber: Long): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.refundOrder(orderNumber)
    }

    override fun loadMessageDetail(id: Int): Observable<BaseResponse<MessageDetailDataEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadMessageDetail(id)
    }

    override fun operateJoinedMineTeam(applicationFormId: Long, action: String): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.operateJoinedMineTeam(applicationFormId, action)
    }

    override fun onDestroy() {

    }
}
