package com.renbeno.wireless.patient.mvp.model.entity

/**
 * Whether the buyer holds a membership of the seller (GET /mscommon/memberships).
 */
data class UserMemberships(
        val isMember: Boolean = false,
        val orderNumber: Long? = null,
        val membershipType: Int? = null
)
