/*
 * One goods line of an order, linked by order_id. Only id is mutable. It is Serializable, so it
 * can be put in a Bundle or Intent extra.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import java.io.Serializable

data class OrderGoods(
        var id: Int,
        val buy_number: Int,
        val goods_id: Int,
        val guarantee: List<String>,
        val image: String,
        val order_id: Int,
        val price: String,
        val spec_name: String,
        val title: String
): Serializable
