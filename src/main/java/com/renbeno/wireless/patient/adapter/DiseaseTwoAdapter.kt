/*
 * A single-choice list of disease entries that checks the row whose holder position equals
 * selectIndex. selectIndex starts at -1, meaning no selection.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ChildrenListEntity

class DiseaseTwoAdapter : BaseQuickAdapter<ChildrenListEntity, BaseViewHolder>(R.layout.item_disease_two) {
    override fun convert(helper: BaseViewHolder, item: ChildrenListEntity) {
        helper.setText(R.id.cb_disease_name, item.name)
        helper.setChecked(R.id.cb_disease_name, selectIndex == helper.adapterPosition)
    }

    private var selectIndex = -1

    fun setCurrentIndex(position: Int) {
        this.selectIndex = position
        // Only a non-negative position triggers a refresh; -1 is stored, but the previous check
        // stays drawn until the next redraw.
        if (position > -1) {
            notifyDataSetChanged()
        }
    }

    fun getCurrentIndex(): Int = selectIndex

    /** Property form of getCurrentIndex()/setCurrentIndex(), which the disease pickers use. */
    var currentIndex: Int
        @JvmName("currentIndexValue") get() = getCurrentIndex()
        @JvmName("currentIndexValue") set(value) = setCurrentIndex(value)
}
