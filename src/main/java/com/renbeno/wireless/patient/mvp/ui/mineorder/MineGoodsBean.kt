/*
 * Holds one goods item for a grid cell, with both prices as strings.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

data class MineGoodsBean(
    val id: Int,
    val image: String,
    val price: String,
    val sale: Int,
    val title: String,
    val user_id: Int,
    val vip_price: String
)
