package com.renbeno.wireless.patient.mvp.model.user

/**
 * 说明：用户备注模型
 */
data class UserRemarkBean(
        val createTime: Long,
        val description: String,
        val id: Int,
        val phone: String,
        val remarkName: String,
        val remarkUserId: Int,
        val status: Int,
        val tag: String,
        val tags: List<String>,
        val updateTime: Long,
        val userId: Int
)
