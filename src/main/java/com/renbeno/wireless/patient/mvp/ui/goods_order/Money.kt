/*
 * Holds the payable amount and total freight as strings, plus an integer vip value.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class Money(
        val pay_money: String,
        val total_freight: String,
        val vip: Int
)
