/*
 * Builds the adapter for the strip of chosen doctors, where an entry with user_id 0 acts as an
 * empty slot. On such a slot the close icon is hidden and no avatar or name is bound.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.marketing.UserFollow

internal object FragmentPreciseCustomerDoctorSelectAdapter :
    () -> BaseQuickAdapter<UserFollow, BaseViewHolder> {
    override fun invoke(): BaseQuickAdapter<UserFollow, BaseViewHolder> {
        return baseAdapter(R.layout.item_add_doctor) { item: UserFollow ->
            setVisible(R.id.ivClose, item.user_id != 0)
            if (item.user_id != 0) {
                val ivHead: ImageView = getView(R.id.ivHead)
                ivHead.load(
                    url = item.avatar.toString(),
                    radius = 8
                )
                setText(com.renbeno.wireless.doctor.R.id.textName, item.nickname)
            }
            // The close icon and the avatar both report taps to the item-child click listener, and
            // they do so on empty slots too.
            addOnClickListener(R.id.ivClose, R.id.ivHead)
        }
    }
}
