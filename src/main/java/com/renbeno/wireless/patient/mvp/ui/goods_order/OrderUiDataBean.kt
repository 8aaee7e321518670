/*
 * Combines an address that may be null with goods groups and a Money value.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class OrderUiDataBean(
    val address: Address?,
    val list: List<OrderUiDataListBean>,
    val money: Money
)
