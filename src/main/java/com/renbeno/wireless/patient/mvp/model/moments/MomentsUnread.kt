package com.renbeno.wireless.patient.mvp.model.moments

/**
 * Unread moment messages (GET /moments/messages/unreadCount): how many, and the avatar of the
 * latest sender.
 */
data class MomentsUnread(
        val count: Int = 0,
        val unreadCount: Int = 0,
        val total: Int = 0,
        val avatar: String? = null
)
