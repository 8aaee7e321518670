/*
 * Declares the contract for the member list screen: loading members and message statistics,
 * changing a patient's remark, and opening group or one-to-one chats. Each Model call returns an
 * RxJava Observable of BaseResponse, and the caller forwards the result or an error message to the
 * matching View callback.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import io.reactivex.Observable

interface MineMemberContract {
    /**
     * None of the eight callbacks has a default body, so every implementer must provide all of
     * them.
     */
    interface View : IView {

        /**
         * 加载我的会员列表成功
         */
        fun loadMembersSuccess(data: List<MineMemberDataEntity.MemberListEntity>)
        /**
         * 加载我的会员列表失败
         *
         * @param message 错误信息
         */
        fun loadMembersFailed(message: String)

        /**
         * 加载会员消息统计
         */
        fun loadStatisticSuccess(data: MemberMsgStatisticEntity)
        /**
         * 加载会员消息统计失败
         *
         * @param message 错误信息
         */
        fun loadStatisticFailed(message: String)
        /**
         * 改备注成功
         */
        fun updateMarkSuccess()
        /**
         * 改备注失败
         *
         * @param message 错误信息
         */
        fun updateMarkFailed(message: String)
        /**
         * 创建单聊成功
         */
        fun createChatSuccess(data: EMChatOneToOneEntity )
        /**
         * 创建单聊失败
         *
         * @param message 错误信息
         */
        fun createChatFailed(message: String)
    }

    /**
     * loadMineMembers yields a MineMemberDataEntity, while loadMembersSuccess takes a list of its
     * nested MemberListEntity type. assistantChatGroup is keyed only by orderNumber and
     * createOneToOneChat by targetUserId and orderNumber, but both yield EMChatOneToOneEntity and
     * share the single createChatSuccess and createChatFailed pair.
     */
    interface Model : IModel {
        /**
         * 查询会员列表
         */
         fun loadMineMembers(params: HashMap<String, Any>): Observable<BaseResponse<MineMemberDataEntity>>
        /**
         * 查询会员消息统计
         */
        fun   loadMemberMsgStatistics(): Observable<BaseResponse<MemberMsgStatisticEntity>>
        /**
         * 更改患者备注
         *
         * @param params 请求的参数map
         */
        fun updatePatientMark(params: HashMap<String, Any>): Observable<BaseResponse<String>>
        /**
         * 创建会员团队群聊
         *
         * @param orderNumber
         */
        fun assistantChatGroup(orderNumber:Long): Observable<BaseResponse<EMChatOneToOneEntity>>
        /**
         * 创建单聊
         * @param targetUserId
         * @param orderNumber
         */
        fun createOneToOneChat(targetUserId: Int,orderNumber: Long): Observable<BaseResponse<EMChatOneToOneEntity>>



    }
}
