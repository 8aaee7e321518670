/*
 * Pairs one page of addable goods entries with the paging data for that page.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import com.renbeno.wireless.patient.mvp.ui.goods_order.Page

data class GoodsAddListBean(
    val list: List<GoodsAddItemBean>,
    val page: Page
)
