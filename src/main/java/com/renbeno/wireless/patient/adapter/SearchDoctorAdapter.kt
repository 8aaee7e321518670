/*
 * Shows saved doctor searches in item_search_history rows, putting each entry's name into the
 * single text view; the same layout and view id also serve the disease search history list.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSearchHistory

class SearchDoctorAdapter : BaseQuickAdapter<DoctorSearchHistory, BaseViewHolder>(R.layout.item_search_history) {
    override fun convert(helper: BaseViewHolder, item: DoctorSearchHistory) {
        helper.setText(R.id.tv_history_search, item.name)
    }
}
