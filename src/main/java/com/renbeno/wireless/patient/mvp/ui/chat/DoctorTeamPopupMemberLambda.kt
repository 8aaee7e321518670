/*
 * Opens the profile of a chat member tapped in the patient-side team popup.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

internal class DoctorTeamPopupMemberLambda(
    private val dialog: DoctorTeamPopupLambda
) : Function1<EMChatOneToOneEntity.MembersBean, Unit> {
    override fun invoke(data: EMChatOneToOneEntity.MembersBean) {
        // Only userType 1 opens a profile, so a tap on any other userType has no effect.
        if (data.userType == 1) {
            dialog.fragment.requireActivity().startUserProfileActivity(data.userId)
        }
    }
}
