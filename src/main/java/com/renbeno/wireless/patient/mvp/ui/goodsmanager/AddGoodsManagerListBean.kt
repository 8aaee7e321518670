/*
 * Pairs a list of goods item beans with the Page value describing that batch.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import com.renbeno.wireless.patient.mvp.ui.goods_order.Page

data class AddGoodsManagerListBean(
    val list: List<AddGoodsManagerItemBean>,
    val page: Page
)
