/*
 * Backs the my-doctors screen. It loads the doctor list with caller params and loads message
 * statistics. It also opens chats, either one-to-one with a target user or through the assistant
 * group, and both chat calls are tied to an order number. Every method gets CommonService from the
 * repository manager and returns its Observable as is.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MineDoctorContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineDoctorDataEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MineDoctorModel
constructor(private val manager: IRepositoryManager) : MineDoctorContract.Model {

    override fun assistantChatGroup(orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.assistantChatGroup(orderNumber)
    }

    // targetUserId is an Int and orderNumber a Long, and both go to the service in that order.
    override fun createOneToOneChat(targetUserId: Int, orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.createOneToOneChat(targetUserId, orderNumber)
    }

    // Takes no arguments; this is the same statistics request that MineMemberModel uses.
    override fun loadStatistics(): Observable<BaseResponse<MemberMsgStatisticEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadMsgStatistics()
    }

    override fun loadDoctors(params: HashMap<String, Any>): Observable<BaseResponse<MineDoctorDataEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadMineDoctors(params)
    }

    override fun onDestroy() {
    }
}
