/*
 * Builds the adapter for the list of doctors who can be added to a promotion. Each row shows an
 * avatar, nickname, follower count, entry fee and an add toggle, and each invoke() returns a new
 * adapter.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.marketing.UserFollow

internal object FragmentPreciseCustomerDoctorAdapter : () -> BaseQuickAdapter<UserFollow, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<UserFollow, BaseViewHolder> {
        return baseAdapter(R.layout.item_promote_doctor) { item: UserFollow ->
            val ivHead: ImageView = getView(R.id.ivHead)
            ivHead.load(
                url = item.avatar.toString(),
                radius = 8
            )
            setText(com.renbeno.wireless.doctor.R.id.textName, item.nickname)
            setText(com.renbeno.wireless.doctor.R.id.textFans, "粉丝: ${item.count}")
            setText(R.id.textEntryFee, item.money_text)
            var textAdd: TextView = getView(R.id.textAdd)
            // The selected state and the label both follow isSelect, so changing the flag and
            // refreshing the row switches the toggle between added and add.
            textAdd.isSelected=item.isSelect
            if (item.isSelect) {
                textAdd.setText("已添加")
            }else{
                textAdd.setText("添加")
            }
            // Taps on the toggle reach the adapter's item-child click listener.
            addOnClickListener(R.id.textAdd)
        }
    }
}
