/*
 * Binds one official-account row. The name is highlighted against the search pattern and the
 * organization is shown as plain text; the avatar loads round from the attachment server, and a
 * tap opens SpecialActivity for the account's id.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.SpecialtyBean
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity

/**
 * 官方号列表
 */
class SpecialtyItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, SpecialtyBean) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: SpecialtyBean) {
        // Only a null name skips setting the text, which leaves whatever a reused holder last
        // showed.
        if(bean.name!=null&&(adapter.matcherSearchText(adapter.searchTextPattern, bean.name.toString())!=null)){
            holder.setText(com.renbeno.wireless.doctor.R.id.textName, adapter.matcherSearchText(adapter.searchTextPattern, bean.name.toString()?:""))
        }
        // A null organization is rendered as the text "null", because toString() on null yields
        // that string.
        holder.setText(com.renbeno.wireless.doctor.R.id.textHospital, bean.organization.toString())

        holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(
            "http://attachment.example/${bean.avatar}",
            placeholderResId = R.drawable.icon_default_avatar,
            roundingRadius = 2.getDp(), isCircle = true, borderColor = -1
        )
        //查看官方号详情
        holder.itemView.setOnClickListener{
            SpecialActivity.start(it.context, bean.id)
        }
    }
}
