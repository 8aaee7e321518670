/*
 * Pairs an Other value with a list of UserFollow entries.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

data class PromoteUiBean(
    val other: Other,
    val userFollowList: List<UserFollow>
)
