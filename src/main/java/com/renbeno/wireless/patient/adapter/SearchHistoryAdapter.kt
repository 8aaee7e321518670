/*
 * Shows saved disease searches, one name per row, using the same item_search_history layout and
 * tv_history_search view as the doctor search history list.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseSearchHistory

class SearchHistoryAdapter :
    BaseQuickAdapter<DiseaseSearchHistory, BaseViewHolder>(R.layout.item_search_history) {
    override fun convert(helper: BaseViewHolder, item: DiseaseSearchHistory) {
        helper.setText(R.id.tv_history_search, item.name)
    }
}
