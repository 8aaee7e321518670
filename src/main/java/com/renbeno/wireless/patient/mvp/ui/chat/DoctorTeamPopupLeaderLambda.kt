/*
 * Opens the profile of a chat member tapped in the team leader's popup.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

internal class DoctorTeamPopupLeaderLambda(
    private val dialog: DoctorTeamPopupLambda
) : Function1<EMChatOneToOneEntity.MembersBean, Unit> {
    override fun invoke(data: EMChatOneToOneEntity.MembersBean) {
        // userType 1 and non-leader members start the profile from the host activity. A team
        // leader with any other userType starts it from the fragment's context.
        if (data.userType == 1) {

            dialog.fragment.requireActivity().startUserProfileActivity(data.userId)

        } else {
            if (data.teamLeader) {
                dialog.fragment.requireContext().startUserProfileActivity(data.userId)
            } else {
                dialog.fragment.requireActivity().startUserProfileActivity(data.userId)
            }
        }

    }
}
