/*
 * Binds map POI results to location rows, showing the title and an address built from city,
 * district and snippet. When showCheck is true, one selected row also shows a checked checkbox.
 * Callers set that row with selectPosition and read it back with getSelectPosition, which returns
 * -1 until a row is chosen.
 */
package com.renbeno.wireless.patient.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R

class AddressMapAdapter(private val showCheck: Boolean = false) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_location) {

    /**
     * 保存当前选中的 item position
     */
    private var selectIndex: Int = -1

    override fun convert(helper: BaseViewHolder, item: PoiItem) {

        helper.setText(R.id.tv_location_name, item.title)
        helper.setText(R.id.tv_location_address, item.cityName + item.adName + item.snippet)

        // The checkbox is visible only when checks are enabled and this row is the stored
        // selection. Every other row hides it, so the checked state never needs clearing.
        if (showCheck && selectIndex == helper.adapterPosition) {
            helper.setGone(R.id.cb_location, showCheck)
            helper.setChecked(R.id.cb_location, true)
        } else {
            helper.setGone(R.id.cb_location, false)
        }

    }

    /**
     * 选中的图标要显示
     */
    fun selectPosition(position: Int) {
        selectIndex = position
        // Rebinds every row so the previously selected row hides its checkbox.
        notifyDataSetChanged()
    }

    fun getSelectPosition(): Int {
        return selectIndex
    }

}
