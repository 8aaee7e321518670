/*
 * Builds, on each call, an adapter that shows a member package's rights as fixed-width cards. Each
 * card has a title, a subtitle, an icon and an optional VIP badge. Tapping a card opens the rights
 * screen with the adapter's whole list and the tapped index.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

internal class BasicRightsAdapterFactory(private val activity: MemberPackageDetailActivity) : () -> BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> {

    override fun invoke(): BaseQuickAdapter<DoctorMember.Rights, BaseViewHolder> {
        // each item takes two thirds of the screen width
        val width = ScreenUtils.getScreenWidth() / 3 * 2
        val adapter = baseAdapter(R.layout.item_member_equity) { holder: BaseViewHolder, item: DoctorMember.Rights ->
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                this.width = width
            }
            // A null range counts as not VIP, so the badge is hidden.
            holder.setVisible(R.id.textBadge, item.range != null && item.range == 1)
            if (item.range != null && item.range == 1) {
                holder.setText(R.id.textBadge, "VIP独享")
                holder.setTextColor(R.id.textBadge, Color.parseColor("#312a25"))
                holder.setBackgroundRes(R.id.textBadge, R.drawable.button_doctor_member_rights_vip)
            }
            holder.setText(R.id.tv_member_equity_title, item.title)
            holder.setText(R.id.tv_member_equity_subtitle, item.subtitle)

            holder.getView<ImageView>(R.id.iv_member_equity_icon).load(
                item.icon.toString(),
                placeholder = R.drawable.icon_medication_guidance
            )
        }

        // The listener passes adapter.data, so the rights screen gets the list as it stands at tap
        // time.
        adapter.setOnItemClickListener { _, _, position ->
            DoctorMemberRightsActivity.start(activity, adapter.data, position)
        }
        return adapter
    }
}
