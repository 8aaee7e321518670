/*
 * Holds seven string parameters, including a signature and timestamp, as one immutable value.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class WeChatPay(
    val appid: String,
    val c_package: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
