/*
 * Action for inviting the shown user into the current user's team. If they are already a member, a
 * message popup says so. Otherwise an invite popup opens, and its callback sends the request.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.ui.popupwindow.InviteTeamPop

internal class UserProfileInviteMemberAction(internal val activity:UserProfileActivity,
                                     internal val userDetails:UserDetails) :Function0<Unit> {
    override fun invoke() {

        if (userDetails.myTeamMember) {
            activity.showMessagePopup(message = "已经邀请成为了您的团队成员了~")
        } else {
            XPopup.Builder(activity).asCustom(InviteTeamPop(
                    activity, callBack = UserProfileInviteMemberRequest(this@UserProfileInviteMemberAction))).show()
        }
    }
}
