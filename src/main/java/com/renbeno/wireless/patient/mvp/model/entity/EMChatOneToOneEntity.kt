package com.renbeno.wireless.patient.mvp.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property; orderStatus has no default, so callers must always
 * pass it.
 */
@Parcelize
data class EMChatOneToOneEntity(
    val chatRecordId: Int = 0,
    val imGroupId: String = "",
    val groupName: String? = "",
    val groupIcon: String? = "",
    val orderNumber: Long = 0,
    val usersBenefitId: String = "",
    val usageRecordId: Int = 0,
    var typeOfConsultant: Int = 0,  //1义诊，2自费
    var chatType: Int = 0,         //   1单项    2 群组   3 分组   4数字人
    val doctorTeamUsageRecordId: Int = 0,   //会诊记录id
    val members: MutableList<MembersBean> = ArrayList(),
    val orderStatus: Int,//订单状态（0-订单创建或支付中；1-已支付待审核；2-审核通过已完成；3-审核不通过订单关闭；4-患者手动关闭；5-超时自动关闭）
    // 6 打开 7 关闭
    var teamRecordStatus: Int = 0,      // 会诊记录状态
    var isAcceptWork: Boolean = false,  // 已加入医生团队
    var parentOrderNumber: Long? = null, // 专家团父订单号
) : Parcelable {

    /**
     * Must stay Parcelable for members to parcel; isChecked is a constructor var, so toggling it
     * changes equals and hashCode.
     */
    @Parcelize
    data class MembersBean(
        val userId: Int = 0,
        val avatar: String = "",
        val name: String? = null,
        val nickname: String = "",
        val imUsername: String = "",
        val owner: Boolean = false, //0否   1是
       val teamLeader: Boolean = false, //   0否   1是
        val userType: Int = 0,// 	Integer	用户类型： 0 普通用户 1 医生  2 药师  4 护士
        val prohibited: Boolean = false,// 禁言标记 0允许 1禁言
        val chatRole: Int? = null,//    是    Integer	  群组成员角色：1 管理员 2 普通成员
        val specialty: String? = null,
        var isChecked: Boolean = false // 是否选中
    ) : Parcelable
}
