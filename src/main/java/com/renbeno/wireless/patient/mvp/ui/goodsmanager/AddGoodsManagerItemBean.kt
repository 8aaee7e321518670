/*
 * One goods entry with prices and commission as strings and counts as Ints; only checked is
 * mutable, defaulting to false.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import com.renbeno.wireless.patient.mvp.ui.goods.User

data class AddGoodsManagerItemBean(
    val commission: String,
    val goods_id: Int,
    val id: Int,
    val image: String,
    val price: String,
    val sale: Int,
    val title: String,
    val user: User,
    val vip_price: String,
    var checked:Boolean = false
)
