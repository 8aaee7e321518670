/*
 * Disease rows with two check modes chosen by type. When type is true, the list is a single choice
 * by selectIndex. When it is false, items whose own isChecked flag is set are checked as well.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity

class DiseaseThreeAdapter(private val type: Boolean = false) :
    BaseQuickAdapter<DiseaseEntity, BaseViewHolder>(R.layout.item_disease_three) {

    override fun convert(helper: BaseViewHolder, item: DiseaseEntity) {
        helper.setText(R.id.cb_disease_name, item.cnFullName)
        // In single-choice mode the check icon follows the selection. Otherwise it follows only
        // isChecked, so a row selected by index alone shows a checked box without the icon.
        if (type) {
            helper.setChecked(R.id.cb_disease_name, selectIndex == helper.adapterPosition)
            helper.setVisible(R.id.iv_disease_checked, selectIndex == helper.adapterPosition)
        } else {
            helper.setChecked(
                R.id.cb_disease_name,
                item.isChecked || selectIndex == helper.adapterPosition
            )
            helper.setVisible(R.id.iv_disease_checked, item.isChecked)
        }
    }

    private var selectIndex = -1

    /**
     * Clears only the isChecked flags; selectIndex keeps its value.
     */
    fun cleanCheckedDisease() {
        data.forEach {
            it.isChecked = false
        }
        notifyDataSetChanged()
    }

    fun setCurrentIndex(position: Int) {
        this.selectIndex = position
        // Setting -1 stores the value without a refresh, so the old check stays on screen until
        // something else redraws the list.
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
