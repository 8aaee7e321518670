/*
 * Groups OrderGoodsBean items under one User, with a buy count, user id and freight.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import com.renbeno.wireless.patient.mvp.ui.goods.User

data class OrderUiDataListBean(
    val list: List<OrderGoodsBean>,
    val user: User,
    val buy_number: Int,
    val user_id: Int,
    val total_freight: Float,
)
