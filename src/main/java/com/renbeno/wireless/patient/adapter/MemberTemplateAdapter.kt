/*
 * Binds each premium benefit bean into a list row. The bean's isMandatory, status and range fields
 * pick the checkbox state, the background and the status icon. Mandatory items show a required
 * icon and the checked background, and their checkbox is hidden. Optional items take their look
 * from status and range.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity

class MemberTemplateAdapter : BaseQuickAdapter<MemberEquityEntity.PremiumBenefitListBean, BaseViewHolder>(R.layout.item_member_template) {

    override fun convert(helper: BaseViewHolder, item: MemberEquityEntity.PremiumBenefitListBean) {
        // The checkbox is hidden for mandatory items. It is checked only when status is exactly
        // the string "2", so any other value, including null, leaves it unchecked.
        helper.setVisible(R.id.cb_template, !item.isMandatory)
        helper.setChecked(R.id.cb_template, item.status == "2")
        helper.addOnClickListener(R.id.ll_template_container)
        if (item.isMandatory) {
            helper.setImageResource(R.id.iv_template_status, R.drawable.icon_required)
            helper.setBackgroundRes(R.id.ll_template_container, R.drawable.shape_price_checked)
        } else {
            // The checkbox frame is registered as a click target only for optional items. The
            // container click is registered for every row.
            helper.addOnClickListener(R.id.fl_check_container)
            if (item.status == "2") {
                helper.setBackgroundRes(R.id.ll_template_container, R.drawable.shape_price_checked)
            } else {
                helper.setBackgroundRes(R.id.ll_template_container, R.drawable.shape_price_unchecked)
            }
            if (item.range == 1) {
                helper.setImageResource(R.id.iv_template_status, R.drawable.icon_just_vip)
            } else {
                // Resource 0 clears the image, so a recycled row does not keep the VIP icon.
                helper.setImageResource(R.id.iv_template_status, 0)
            }
        }
        helper.setText(R.id.tv_template_title, item.title)
        helper.setText(R.id.tv_template_sub_title, item.subtitle)
    }
}
