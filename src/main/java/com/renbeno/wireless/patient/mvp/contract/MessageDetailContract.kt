package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import io.reactivex.Observable

/**
 * 消息详情相关契约
 */
interface MessageDetailContract {
    /**
     * Only the two detail-loading callbacks are required. The action callbacks default to empty,
     * so screens that never take those actions can skip them. onAcceptTeamUsageRecord receives the
     * IM group id to use after accepting.
     */
    interface View : IView {
        /**
         * 加载消息详情成功
         *
         * @param data 消息详情
         */
        fun loadDetailSuccess(data: MessageDetailDataEntity)

        /**
         * 加载消息详情失败
         *
         * @param message 错误信息
         */
        fun loadDetailFailed(message: String)
        /**
         * 加入团队成功
         */
        fun operateSuccess(){}

        /**
         * 加入团队失败
         *
         * @param message 错误信息
         */
        fun operateFailed(message: String){}
        /**
         * 处理医生加入我的团队申请/会员加入我的健康指导单位 成功
         */
        fun cancelSuccess(){}
        /**
         * 处理医生加入我的团队申请/会员加入我的健康指导单位 失败
         *
         * @param message 错误信息
         */
        fun cancelFailed(message: String){}
        /**
         * 接受同事邀请加入团队服务记录
         */
        fun onAcceptTeamUsageRecord(imGroupId:String){}


    }

    /**
     * Order numbers, application form ids and the team id are Long here, while serviceMemberId is
     * Int. The two action strings take "agree" or "reject" as documented. OrderConfirmContract
     * passes order numbers as String, so values moving between them need converting.
     */
    interface Model : IModel {

        /**
         * 查询消息详情
         *
         * @param id
         */
        fun loadMessageDetail(id: Int): Observable<BaseResponse<MessageDetailDataEntity>>

        /**
         * 处理订单(退款/退款拒绝)
         *
         * @param orderNumber
         */
        fun refundOrder(orderNumber:Long): Observable<BaseResponse<String>>

        /**
         * 处理订单(退款同意)
         *
         * @param orderNumber
         */
        fun cancelOrder(orderNumber:Long): Observable<BaseResponse<String>>

        /**
         * 同事邀请加入团队，接受
         *
         * @param serviceMemberId
         */
        fun acceptTeamUsageRecord(serviceMemberId:Int): Observable<BaseResponse<String>>

        /**
         * 同事邀请加入团队，拒绝
         *
         * @param serviceMemberId
         */
        fun rejectTeamUsageRecord(serviceMemberId:Int): Observable<BaseResponse<String>>

        /**
         * 操作加入我的团队( 医生管理员处理 )
         * @param action 操作 agree:同意加入 reject:拒绝加入
         */
        fun operateJoinedMineTeam(applicationFormId:Long,action:String): Observable<BaseResponse<String>>

        /**
         * 操作申请加入团队( 同事处理 )
         * @param action 操作 agree:同意加入 reject:拒绝加入
         */
        fun opreateTeam(id:Long,action:String): Observable<BaseResponse<String>>



    }
}
