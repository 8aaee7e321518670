/*
 * Registers two row types, String statistics rows and Goods rows, each with an empty binder, and
 * keeps the id of the last goods passed to list.
 */
package com.renbeno.wireless.patient.adapter

import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.goods.Goods

/**
 * 营销支持
 */
class MarketingAdapter : BaseAdapter() {
    private var goods_id: Int = -1

    init {
        addItemType<String>(R.layout.item_marketing_statistics) {

        }
        addItemType<Goods>(R.layout.item_marketing) { }
    }

    fun list(goods: Goods) {
        goods_id = goods.id
    }
}
