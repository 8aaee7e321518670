/*
 * Binds each operable-benefit entry to an item_operate_benefit row, showing its icon, name and a
 * remaining-count line. The count line is built as HTML so that only the number, or a fixed label,
 * is drawn in blue.
 */
package com.renbeno.wireless.patient.adapter

import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shehuan.niv.NiceImageView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class OperatableBenefitAdapter :
    BaseQuickAdapter<MemberDetailDataEntity.OperatableBenefitsBean, BaseViewHolder>(R.layout.item_operate_benefit) {

    override fun convert(helper: BaseViewHolder, item: MemberDetailDataEntity.OperatableBenefitsBean) {

        val ivIcon: NiceImageView = helper.getView(R.id.iv_benefits_icon)
        // A blank icon falls back to a bundled drawable. Setting an image on every bind also
        // replaces one left over from a recycled row.
        if (!TextUtils.isEmpty(item.icon))
            ImageLoaderUtil.loadImg(mContext, ivIcon, item.icon)
        else
            ivIcon.setImageResource(R.drawable.icon_appointment_clinic)

        helper.setText(R.id.tv_benefit_name, item.benefitName)
        // A leftTimes of -1 gets a fixed blue label with no number. Every other value, including
        // 0, is shown as the count; for example, 3 renders as a blue 3 between the fixed words.
        if (item.leftTimes == -1) {
            helper.setText(
                R.id.tv_benefit_count, Html.fromHtml(
                    "<font color='#1977f1'>无线</font>次数"
                )
            )
        }
        else
            helper.setText(
                R.id.tv_benefit_count, Html.fromHtml(
                    "还剩<font color='#1977f1'>${item.leftTimes}</font>次"
                )
            )
    }
}
