/*
 * Shows the disease name of each DiseaseListEntity in the item_disease_remark row; a null item
 * passes null text, leaving the name empty.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseListEntity

class DiseaseAdapter : BaseQuickAdapter<DiseaseListEntity, BaseViewHolder>(R.layout.item_disease_remark) {
    override fun convert(helper: BaseViewHolder, item: DiseaseListEntity?) {
        helper.setText(R.id.tv_disease_name, item?.diseaseName)
    }
}
