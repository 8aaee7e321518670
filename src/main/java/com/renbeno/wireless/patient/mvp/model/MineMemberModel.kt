/*
 * Backs the my-members screen. It loads the member list and message statistics, updates a
 * patient's mark, and opens one-to-one or assistant group chats for an order. The chat and
 * statistics calls match those in MineDoctorModel, so the same CommonService requests serve both
 * the doctor and member lists. Each method gets the service when called and returns an
 * unsubscribed Observable.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MineMemberContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MineMemberModel
constructor(private val manager: IRepositoryManager) : MineMemberContract.Model {

    override fun loadMemberMsgStatistics(): Observable<BaseResponse<MemberMsgStatisticEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadMsgStatistics()
    }

    // params goes through untouched; MemberSearchModel sends the same request, so both screens
    // depend on one params format.
    override fun updatePatientMark(params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.updatePatientMark(params)
    }

    override fun loadMineMembers(params: HashMap<String, Any>): Observable<BaseResponse<MineMemberDataEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadMineMembers(params)
    }

    override fun assistantChatGroup(orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.assistantChatGroup(orderNumber)
    }

    override fun createOneToOneChat(targetUserId: Int, orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.createOneToOneChat(targetUserId, orderNumber)
    }

    // Empty because no resources are owned.
    override fun onDestroy() {
    }
}
