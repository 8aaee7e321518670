/*
 * Immutable holder of one user's avatar, name, mobile, description and creation time.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

data class SpreadListBean(
    val avatar:String,
    val create_time:String,
    val desc:String,
    val mobile:String,
    val name:String,
    val user_id:Int
)
