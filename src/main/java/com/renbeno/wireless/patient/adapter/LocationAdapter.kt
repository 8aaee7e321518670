/*
 * Lists POI search results with their title and address, and can mark one row as selected with a
 * checkbox.
 */
package com.renbeno.wireless.patient.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R

class LocationAdapter @JvmOverloads constructor(private val showCheck: Boolean = false) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_location) {

    /**
     * -1 means nothing is selected, and getSelectPosition returns it unchanged.
     */
    private var selectIndex: Int = -1

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        helper.setText(R.id.tv_location_name, item.title)
        helper.setText(R.id.tv_location_address, item.snippet)
        // The checkbox is visible only when checks are enabled and this row's adapter position
        // equals selectIndex; every other row hides it.
        if (showCheck && selectIndex == helper.adapterPosition) {
            helper.setGone(R.id.cb_location, showCheck)
            helper.setChecked(R.id.cb_location, true)
        } else {
            helper.setGone(R.id.cb_location, false)
        }
    }

    fun selectPosition(position: Int) {
        selectIndex = position
        notifyDataSetChanged()

    }

    fun getSelectPosition(): Int = selectIndex
}
