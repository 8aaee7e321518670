/*
 * Pairs a list of OrderBean entries with its Filter and Page data.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

data class OrderListBean(
    val filter: Filter,
    val list: List<OrderBean>,
    val page: Page
)
