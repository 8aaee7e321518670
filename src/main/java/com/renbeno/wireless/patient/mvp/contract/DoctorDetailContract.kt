/*
 * Defines the doctor detail contract: the member detail is loaded by a Long order number, and a
 * one-to-one chat is created from the target user id plus a Long order number. The follow and
 * unfollow success callbacks take an android.view.View instead of a payload, while their failure
 * callbacks take a String message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import io.reactivex.Observable

//医生详情合约
interface DoctorDetailContract {
    interface View : IView {
        fun loadMemberDetailSuccess(dataEntity: MemberDetailDataEntity)
        fun loadMemberDetailFailed(message: String)

        fun followSuccess(view: android.view.View)
        fun followFailed(message: String)

        fun unFollowSuccess(view: android.view.View)
        fun unFollowFailed(message: String)

        fun createChatSuccess(data: EMChatOneToOneEntity)
        fun createChatFailed(message: String)

    }

    interface Model : IModel {
        //加载成员详情
        fun loadMemberDetail(orderNumber: Long): Observable<BaseResponse<MemberDetailDataEntity>>
        //关注
        fun follow(followUserId: Int): Observable<BaseResponse<String>>
        //取消关注
        fun unFollow(followUserId: Int): Observable<BaseResponse<String>>
        //创建患者与医生的聊天
        fun createOneToOneChat(targetUserId: Int, orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>>
    }
}
