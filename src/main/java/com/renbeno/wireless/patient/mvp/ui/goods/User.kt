/*
 * Immutable user value with a string shop_score, compared field by field.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class User(

    val avatar: String,

    val id: Int,

    val nickname: String,

    val shop_score: String

)
