/*
 * Fills each item_outpatient_benefit row with the entity's title, and puts its des text into the
 * tv_benefit_time view.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBenefitEntity

class OutPatientBenefitAdapter : BaseQuickAdapter<OutPatientBenefitEntity, BaseViewHolder>(
    R.layout.item_outpatient_benefit
) {

    override fun convert(helper: BaseViewHolder, item: OutPatientBenefitEntity) {

        helper.setText(R.id.tv_benefit_title, item.title)
        helper.setText(R.id.tv_benefit_time, item.des)
    }


}
