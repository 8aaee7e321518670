/*
 * Lists benefits with their remaining use count beside each name.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.BenefitTimeEntity

class BenefitSelectAreaAdapter : BaseQuickAdapter<BenefitTimeEntity, BaseViewHolder>(R.layout.item_benefit_area) {

    override fun convert(helper: BaseViewHolder, item: BenefitTimeEntity) {
        // -1 marks unlimited uses; e.g. 3 shows "name(3次)" and -1 shows "name(无限次)".
        if (item.remainTimes != -1) {
            helper.setText(R.id.tv_benefit_title, item.benefitName + "(" + item.remainTimes + "次)")
        } else {
            helper.setText(R.id.tv_benefit_title, item.benefitName + "(无限次)")
        }
    }

}
