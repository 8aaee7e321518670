/*
 * Opens the profile of a member tapped in the assist team popup. It reaches the fragment through
 * the popup builder that created it.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

/**
 * 跳转个人信息
 */
internal class DoctorTeamByAssistMemberLambda(
    private val dialog: DoctorTeamByAssistPopupLambda
) : Function1<EMChatOneToOneEntity.MembersBean, Unit> {
    /**
     * For userType 1 the profile starts from the host activity. For any other value it starts from
     * the fragment's context, with the same userId.
     */
    override fun invoke(data: EMChatOneToOneEntity.MembersBean) {
        if (data.userType == 1) {
            dialog.fragment.requireActivity().startUserProfileActivity(data.userId)
        } else {
            dialog.fragment.requireContext().startUserProfileActivity(data.userId)
        }
    }
}
