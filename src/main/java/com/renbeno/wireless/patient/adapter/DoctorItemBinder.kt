/*
 * Binds one doctor row. The name and hospital each pass through matcherSearchText, so matches of
 * the current pattern are coloured; the avatar loads round from the attachment server, and tapping
 * opens the user profile for the doctor's id.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.DoctorBean
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

/**
 * 医生列表
 */
class DoctorItemBinder(private val adapter: SearchResultAdapter) : (BaseViewHolder, DoctorBean) -> Unit{
    override fun invoke(holder: BaseViewHolder, bean: DoctorBean) {
        // A null name or hospital becomes an empty string, so the view is cleared rather than
        // keeping a reused row's text.
        holder.setText(com.renbeno.wireless.doctor.R.id.textName,adapter.matcherSearchText(adapter.searchTextPattern, bean.name?:""))
        holder.setText(com.renbeno.wireless.doctor.R.id.textHospital, adapter.matcherSearchText(adapter.searchTextPattern, bean.hospital?:""))
        holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(
            "http://attachment.example/${bean.avatar}",
            placeholderResId = R.drawable.icon_default_avatar,
            roundingRadius = 2.getDp(), isCircle = true, borderColor = -1
        )
        //查看用户个人信息
        holder.itemView.setOnClickListener{
            startUserProfileActivity(it.context, bean.id)
        }
    }
}
