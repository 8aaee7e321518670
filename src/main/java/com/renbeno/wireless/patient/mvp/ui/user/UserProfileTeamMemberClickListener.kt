/*
 * Row click handler that opens the tapped team member's profile through the clicked view's
 * context.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo

internal class UserProfileTeamMemberClickListener(private val member:SimpleUserInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startUserProfileActivity(member.id)
    }
}
