/*
 * Carries an order number with an alipay string and a WeChatPay value that can be reassigned.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class PayBean(
    val alipay: String,
    val order_sn: String,
    var wechat: WeChatPay
)
