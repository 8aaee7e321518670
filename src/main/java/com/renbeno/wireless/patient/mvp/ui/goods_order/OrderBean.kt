/*
 * One order, with its merchant, goods lines, order number, payable amount as text, buttons, and
 * status as both a code and display text.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class OrderBean(
        val buttons: Buttons,
        val id: Int,
        val merchant: Merchant,
        val merchant_user_id: Int,
        val order_goods_list: List<OrderGoods>,
        val order_sn: String,
        val specialty_id: Int,
        val pay_money: String,
        val status: Int,
        val status_text: String
)
