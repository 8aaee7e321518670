/*
 * Maps integer message codes to message kinds and gives each kind two distinct row types; valueOf
 * returns Unknown for any unmatched code.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

enum class MessageType(val type: Int) {
    Text(-1),
    Image(-2),
    Location(-3),
    Voice(-4),
    Video(-5),
    File(-6),
    PatientHistoryRecord(1),//病例
    DoctorSuggestRecord(2),//医嘱
    SystemMessage(3),//系统消息
    Recall(4),//聊天撤回
    DoctorMember(5),
    DoctorOutpatient(10),//门诊咨询
    UserCard(11),//名片
    Moment(12),//朋友圈动态
    DoctorsBoard(13),//医生讲坛
    SpecialCard(14),//特色卡片
    ProductCard(15),//产品分享
    Gooods(16),//商品
    Unknown(0);

    /**
     * Ordinal-based, so Image (ordinal 1) gets 2 and 3, and pairs never overlap.
     */
    val directReceiveRowType: Int = ordinal * 2
    val directSentRowType: Int = ordinal * 2 + 1

    companion object {
        fun valueOf(type: Int): MessageType = values().firstOrNull { it.type == type } ?: Unknown
    }
}
