/*
 * Declares the contract for the doctor list screen, which loads doctors, loads member message
 * statistics and opens chats. Model calls return Observables of BaseResponse, and each result goes
 * to a matching pair of View callbacks.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberMsgStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineDoctorDataEntity
import io.reactivex.Observable

interface MineDoctorContract {
    /**
     * Every callback is abstract, so implementers must supply all six.
     */
    interface View : IView {

        /**
         * 加载我的医生列表成功
         */
        fun loadDoctorSuccess(data: List<MineDoctorDataEntity.DoctorListEntity>)
        /**
         * 加载我的医生列表失败
         *
         * @param message 错误信息
         */
        fun loadDoctorFailed(message: String)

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
     * assistantChatGroup and createOneToOneChat both yield EMChatOneToOneEntity, and the View has
     * only one createChatSuccess and createChatFailed pair, so both chat requests report through
     * it; loadDoctors returns MineDoctorDataEntity while the View takes a list of its nested
     * DoctorListEntity type.
     */
    interface Model : IModel {
        /**
         * 查询我的医生列表
         */
         fun loadDoctors(params: HashMap<String, Any>): Observable<BaseResponse<MineDoctorDataEntity>>
        /**
         * 查询会员消息统计
         */
        fun   loadStatistics(): Observable<BaseResponse<MemberMsgStatisticEntity>>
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
