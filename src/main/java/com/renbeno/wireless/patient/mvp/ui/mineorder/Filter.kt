/*
 * Summary data: the category list plus order, cart and review counters.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

data class Filter(
    val categories: List<Category>,
    val wait_deliver_count: Int,
    val cart_goods_count: Int,
    val first_category_id: Int,
    val wait_comment_count: Int,
    val wait_pay_count: Int
)
