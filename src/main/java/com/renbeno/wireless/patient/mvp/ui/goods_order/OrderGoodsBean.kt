/*
 * Holds one purchased goods line: buy count, ids, image, name, and prices and freight as strings.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class OrderGoodsBean(
    val buy_number: Int,
    val freight: String,
    val goods_id: Int,
    val id: Int,
    val image: String,
    val name: String,
    val price: String,
    val title: String,
    val user_id: Int,
    val vip_price: String
)
