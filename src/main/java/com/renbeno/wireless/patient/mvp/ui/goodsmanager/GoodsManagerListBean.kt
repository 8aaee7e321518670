package com.renbeno.wireless.patient.mvp.ui.goodsmanager

import com.renbeno.wireless.patient.mvp.ui.goods_order.Page

/** The goods a doctor promotes (in their order) and the commission earned so far. */
data class GoodsManagerListBean(
    val list: List<GoodsManagerItemBean> = emptyList(),
    val filter: Filter = Filter("0"),
    val page: Page? = null
)

/** One promoted goods: its spread id, the goods, its price and the commission per order. */
data class GoodsManagerItemBean(
    val id: Int = 0,
    val goods_id: Int = 0,
    val title: String = "",
    val image: String = "",
    val price: String = "",
    val vip_price: String = "",
    val commission: String = "",
    val sale: Int = 0
)
