/*
 * Binds a team member to a list row. It shows the name, or the nickname when the name is null or
 * empty, and loads the avatar as a circle with a 2dp light border. It also makes the row open that
 * member's profile.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo

internal object UserProfileTeamMemberBinder : Function2<BaseViewHolder, SimpleUserInfo, Unit> {
    override fun invoke(holder: BaseViewHolder,member:SimpleUserInfo) {
        with(holder) {
            setText(R.id.tv_team_name, if (member.name.isNullOrEmpty()) member.nickname else member.name)
            // The avatar goes through a string template, so a null avatar becomes the text "null".
            return@with getView<ImageView>(R.id.iv_team_avatar).load("${member.avatar}",
                    circleCrop = true,
                    circleBorderSize = 2.getDp(),
                    circleBorderColor = Color.parseColor("#F9F9F9"))

        }
        // A new listener is set on each bind, so a recycled row opens its current member, not an
        // earlier one.
        holder.itemView.setOnClickListener(UserProfileTeamMemberClickListener(member))
    }
}
