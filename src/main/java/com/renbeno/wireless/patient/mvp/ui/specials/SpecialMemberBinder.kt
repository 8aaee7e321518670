/*
 * Binds one cell of a special's member grid with a name, an avatar and a click action. The cell
 * whose adapter position equals size is the extra cell. It gets different textMore handling,
 * rounded avatar corners, and opens the members screen instead of a user profile. Every cell is
 * sized so five fit across the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.orEmpty
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.ResourceImageUrl

class SpecialMemberBinder(private val size: Int,
        private val specialDetails: SpecialDetails) : (BaseViewHolder, SpecialMember) -> Unit {
    override fun invoke(holder: BaseViewHolder, item: SpecialMember) {
        holder.setText(com.renbeno.wireless.doctor.R.id.textName, item.name.orEmpty(item.nickname))
        // Names show only for positions below size; BaseViewHolder.setVisible uses INVISIBLE, so
        // the extra cell keeps the label's space.
        holder.setVisible(com.renbeno.wireless.doctor.R.id.textName, holder.bindingAdapterPosition < size)
        holder.setGone(R.id.textMore, holder.bindingAdapterPosition == size)
        // Owners (owner == 1) see a member management label; everyone else sees a more label.
        holder.setText(R.id.textMore, if (specialDetails.owner == 1) "成员\n管理" else "更多")
        // Resource-backed avatars load by resource; any other URL loads by its string form. Corner
        // radius 25 applies only to the extra cell.
        if (item.avatar is ResourceImageUrl) {
            holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar)
                    .load(item.avatar.resource,
                            centerCrop = true,
                            corners = if (holder.bindingAdapterPosition == size) 25 else 0)
        } else {
            holder.getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar)
                    .load(item.avatar.toString(),
                            centerCrop = true,
                            corners = if (holder.bindingAdapterPosition == size) 25 else 0)
        }
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            // Integer division; e.g. a 1080 px screen where 32.dp is 96 px gives (1080 - 96) / 5 =
            // 196 px per cell.
            width = (ScreenUtils.getScreenWidth() - 32.dp) / 5
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time. The item and userId
            // were captured at bind time.
            if (holder.bindingAdapterPosition == size) {
                SpecialMembersActivity.start(it.context, specialDetails)
            } else {
                it.context.startUserProfileActivity(item.userId)
            }
        }
    }
}
