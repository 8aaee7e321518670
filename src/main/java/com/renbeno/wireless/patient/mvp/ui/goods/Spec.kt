/*
 * Holds one purchasable variant of a goods item, with its regular and member prices.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class Spec(
    val goods_id: Int,
    val id: Int,
    val name: String,
    val price: Float,
    val vip_price: String
)
