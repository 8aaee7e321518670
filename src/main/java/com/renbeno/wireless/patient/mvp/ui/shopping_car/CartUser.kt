/*
 * Serializable user record with nickname, avatar, a goodsLenght count and selection flag.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import java.io.Serializable

data class CartUser(
    val avatar: String,
    val id: Int,
    var goodsLenght:Int=0,
    var isSelect:Boolean=false,
    val nickname: String
):Serializable
