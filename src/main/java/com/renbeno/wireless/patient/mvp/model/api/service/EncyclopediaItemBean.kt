/*
 * Groups one item's counters, flags, ids and creation time with a nested Content and UserHeader in
 * a single immutable value.
 */
package com.renbeno.wireless.patient.mvp.model.api.service

/**
 * Equality covers every property, so two items that differ only in one counter are unequal.
 */
data class EncyclopediaItemBean(
    val associationId: Int,
    val associationName: String,
    val content: Content,
    val createTime: Long,
    val deleteable: Any,
    val favorite: Boolean,
    val forwardCount: Int,
    val id: Int,
    val like: Boolean,
    val likeCount: Int,
    val location: Any,
    val momentId: Int,
    val momentType: Int,
    val readCount: Int,
    val replyCount: Int,
    val shareCount: Int,
    val status: Int,
    val userHeader: UserHeader,
    val userId: Int,
    val userType: Int,
    val voteId: Int
)
