/*
 * Shows each basic membership benefit as a row with its title, subtitle and an icon loaded from
 * the item's icon value. It holds no state, and every bind reads only the given item.
 */
package com.renbeno.wireless.patient.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

class MemberBenefitsAdapter : BaseQuickAdapter<MemberEquityEntity.BasicBenefitListBean, BaseViewHolder>(R.layout.item_member_equity) {
    override fun convert(helper: BaseViewHolder, item: MemberEquityEntity.BasicBenefitListBean) {
        helper.setText(R.id.tv_member_equity_title, item.title)
        helper.setText(R.id.tv_member_equity_subtitle, item.subtitle)
        // icon_medication_guidance is the placeholder passed for the icon load.
        ImageLoaderUtil.loadImgWithPlaceholder(mContext, helper.getView<AppCompatImageView>(R.id.iv_member_equity_icon),
                item.icon, R.drawable.icon_medication_guidance)
    }
}
