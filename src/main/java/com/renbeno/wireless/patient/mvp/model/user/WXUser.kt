/*
 * Immutable value pairing a user id with wxOpenId, wxNickname and wxAvatar strings.
 */
package com.renbeno.wireless.patient.mvp.model.user

data class WXUser(
    val userId: Int,
    val wxOpenId: String,
    val wxNickname: String,
    val wxAvatar: String
)
