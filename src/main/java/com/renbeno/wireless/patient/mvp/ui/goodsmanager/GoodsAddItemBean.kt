/*
 * Holds one addable goods entry: prices and commission as strings, its seller, and a mutable
 * isSelect flag defaulting to false.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import com.renbeno.wireless.patient.mvp.ui.goods.User

data class GoodsAddItemBean(
    val commission: String,
    val goods_id: Int,
    val id: Int,
    val image: String,
    val price: String,
    val sale: Int,
    val title: String,
    val user: User,
    val vip_price: String,
   var isSelect: Boolean = false
)
