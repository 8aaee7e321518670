/*
 * Shows each DiseaseEntity by its cnFullName, using the same item_disease_remark row layout as
 * DiseaseAdapter.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity

class DiseaseSearchAdapter : BaseQuickAdapter<DiseaseEntity, BaseViewHolder>(R.layout.item_disease_remark) {
    override fun convert(helper: BaseViewHolder, item: DiseaseEntity) {
        helper.setText(R.id.tv_disease_name, item.cnFullName)
    }
}
