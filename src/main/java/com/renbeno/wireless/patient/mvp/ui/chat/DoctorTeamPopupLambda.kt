/*
 * Builds the team popup under the title bar without showing it, and isTeamLeader picks the leader
 * view or the patient-side view. Both views take the team members from mTeamBasicInfo, or an empty
 * list when it is null. A tapped team member is matched to a chat member, and the match goes to
 * the leader or member click handler. A tap with no matching chat member does nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamByPatientPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamPopup

/**
 * 展示弹框
 */
internal class DoctorTeamPopupLambda(
    val fragment: DoctorChatFragment
) : Function0<BasePopupView> {
    override fun invoke(): BasePopupView {
        // Both branches share this builder, so both get the same anchor, no shadow background and
        // the callback that flips the title arrow.
        val basePopupView = XPopup.Builder(fragment.requireContext())
            .atView(fragment.titleBar.rootLayout)
            .hasShadowBg(false)
            .setPopupCallback(XPopupCallback(doCreated = DoctorTeamPopupBuilderLambda(this)))

        // The leader view also gets the chat's usageRecordId, and its taps go to
        // DoctorTeamPopupLeaderLambda.
        return if (fragment.isTeamLeader) {
            basePopupView.asCustom(
                DoctorTeamPopup(
                    fragment.requireContext(),
                    fragment.mTeamBasicInfo?.teamMembers ?: ArrayList(),
                    fragment.mChatData.usageRecordId,
                    // The popup reports the tapped team member; the chat member whose userId is its doctorUid opens.
                    { member -> fragment.mChatData.members.firstOrNull { it.userId == member.doctorUid }?.let(DoctorTeamPopupLeaderLambda(this)) }
                )
            )
        } else {
            // The patient-side view gets teamLeaderUid, or 0 when no team info is loaded, and its
            // taps go to DoctorTeamPopupMemberLambda.
            basePopupView.asCustom(
                DoctorTeamByPatientPopup(
                    fragment.requireContext(),
                    fragment.mTeamBasicInfo?.teamLeaderUid ?: 0,
                    fragment.mTeamBasicInfo?.teamMembers ?: ArrayList(),
                    // A team member is the chat member whose userId is its doctorUid.
                    { member -> fragment.mChatData.members.firstOrNull { it.userId == member.doctorUid }?.let(DoctorTeamPopupMemberLambda(this)) }
                )
            )
        }
    }
}
