/*
 * Serves the doctor detail screen, where the chat and member detail calls are keyed by an order
 * number. The follow calls are keyed by user id. Each method forwards to CommonService and returns
 * its Observable directly.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DoctorDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class DoctorDetailModel(private val manager: IRepositoryManager) : DoctorDetailContract.Model {

    /**
     * Unlike DoctorCenterModel, this passes the order number along with the target user id.
     */
    override fun createOneToOneChat(targetUserId: Int, orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).createOneToOneChat(targetUserId, orderNumber)
    }

    override fun follow(followUserId: Int): Observable<BaseResponse<String>> {
        // The channel is fixed at 0, so callers of this contract cannot pick a different one.
        return manager.createRetrofitService(CommonService::class.java!!).follow(followUserId, 0)
    }

    override fun unFollow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java!!).unFollow(followUserId)
    }

    /**
     * Looks up member detail by order number (a Long) rather than by user id.
     */
    override fun loadMemberDetail(orderNumber: Long): Observable<BaseResponse<MemberDetailDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadMemberDetail(orderNumber)
    }

    override fun onDestroy() {

    }
}
