package com.renbeno.wireless.patient.mvp.ui.aftersales

import com.renbeno.wireless.patient.mvp.ui.goods_order.OrderGoods

/**
 * 退款页面数据
 */
data class RefundPageBean(
    val goods_status: List<String>,
    val order_goods_list: List<OrderGoods>,
    val pay_money: String,
    val reason_list: List<String>,
)
