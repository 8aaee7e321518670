/*
 * Immutable user value like User but with an integer shop_vip_end_time in place of a score.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class UserComment(

    val avatar: String,

    val id: Int,

    val nickname: String,

    val shop_vip_end_time: Int

)
