package com.renbeno.wireless.patient.mvp.model.entity

/**
 * A moment message (GET /moments/messages): who liked, commented or voted on which moment.
 * type 1 = like, 5 = vote, otherwise a comment or reply.
 */
data class UnreadMomentsEntity(
        val id: Long = 0,
        val type: Int = 0,
        val momentId: Long = 0,
        val fromUid: Long = 0,
        val fromUserNickname: String? = null,
        val fromUserAvatar: String? = null,
        val content: String? = null,
        val momentContent: String? = null,
        val momentImgUrl: String? = null,
        val momentVideoUrl: String? = null,
        val createTime: Long = 0,
        val read: Boolean = false
)
