/*
 * Fills one rights row with its badge, close icon, usage counts, durations and icon. A value of -1
 * in times, minutesPerTime or totalServiceTime marks that field as unlimited.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import kotlin.jvm.internal.Lambda

object PremiumRightsBinder :
    Lambda<Unit>(2), (BaseViewHolder, DoctorMember.Rights) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: DoctorMember.Rights) {
        // The close icon shows only when mandatory is exactly false, so a null mandatory hides it
        // just as a mandatory right does.
        holder.setVisible(R.id.iv_rights_close, item.mandatory == false)
        //                tag
        holder.setVisible(R.id.textBadge, item.mandatory == true || item.range == 1)
        // Mandatory wins over range when both apply, so a mandatory right with range 1 gets the
        // required badge.
        if (item.mandatory == true) {
            holder.setText(R.id.textBadge, "必选")
            holder.setTextColor(R.id.textBadge, Color.parseColor("#ffffff"))
            holder.setBackgroundRes(R.id.textBadge, R.drawable.button_doctor_member_rights_required)
        } else if (item.range == 1) {
            holder.setText(R.id.textBadge, "VIP独享")
            holder.setTextColor(R.id.textBadge, Color.parseColor("#312a25"))
            holder.setBackgroundRes(R.id.textBadge, R.drawable.button_doctor_member_rights_vip)
        }
        //                rights
        holder.addOnClickListener(R.id.iv_rights_close)
        // Registering the close icon as a child click target just above is what lets
        // PremiumRightsCloseClickListener receive its taps.
        holder.setText(R.id.tv_member_rights_title, item.title)
        holder.setText(R.id.tv_member_rights_subtitle, item.subtitle)
        if (item.times == -1) {
//                    无限次
            holder.setText(R.id.tv_avatar_times, "无限次")
            holder.setGone(R.id.tv_avatar_times, false)
        } else {
            // A count of 4 shows as 4次.
            holder.setText(R.id.tv_avatar_times, item.times.toString() + "次")
            holder.setGone(R.id.tv_avatar_times, true)
        }
//                每次时长
        if (item.minutesPerTime == -1) {
            holder.setText(R.id.tv_clock_times, "无限")
            holder.setGone(R.id.tv_clock_times, false)
        } else {
            holder.setText(R.id.tv_clock_times, item.minutesPerTime.toString() + "分钟/次")
            holder.setGone(R.id.tv_clock_times, true)
        }
//                总时长
        if (item.totalServiceTime == -1 || item.times == -1 || item.minutesPerTime == -1) {
            holder.setText(R.id.tv_total_times, "无限")
            holder.setGone(R.id.tv_total_times, false)
        } else {
            // The total is computed from times and minutesPerTime rather than read from
            // totalServiceTime; for example, 3 times at 20 minutes shows 60 minutes, and a null
            // minutesPerTime counts as 0.
            holder.setText(R.id.tv_total_times, "" + item.times * (item.minutesPerTime ?: 0) + "分钟")
            holder.setGone(R.id.tv_total_times, true)
        }
//                图标
        holder.getView<ImageView>(R.id.iv_member_rights_icon).load(
            item.icon.toString(),
            placeholder = R.drawable.icon_medication_guidance
        )
    }
}
