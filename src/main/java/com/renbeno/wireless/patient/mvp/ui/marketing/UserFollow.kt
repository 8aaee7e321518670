package com.renbeno.wireless.patient.mvp.ui.marketing

/**
 * isSelect is the only mutable field, and every field has a default, so an empty instance can be
 * built.
 */
data class UserFollow(
        val avatar: String = "",
        val count: Int = 0,
        var isSelect: Boolean = false,
        val money: Int = 0,
        val money_text: String = "",
        val nickname: String = "",
        val user_id: Int = 0,
        // talent labels as a JSON array string, e.g. ["a","b"]
        val field: String = "[]") {
    /** avatar and nickname under the names the follower lists read. */
    val portrait: String get() = avatar
    val username: String get() = nickname
}
