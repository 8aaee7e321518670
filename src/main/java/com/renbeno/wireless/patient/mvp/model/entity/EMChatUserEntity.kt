package com.renbeno.wireless.patient.mvp.model.entity

/**
 * A member of a chat the user can share to; memberId is the IM user name.
 */
data class EMChatUserEntity(
    val memberId: String = "",
    val nickname: String? = null,
    val avatar: String? = null
)
