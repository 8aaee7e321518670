/*
 * Invite-popup callback that logs an analytics event with the user id, then asks the view model to
 * invite that user.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.tendcloud.tenddata.TCAgent

internal class UserProfileInviteMemberRequest(private val parent:UserProfileInviteMemberAction) : Function0<Unit> {
    override fun invoke() {
        TCAgent.onEvent(parent.activity.applicationContext,"邀请他加入我的团队","${parent.userDetails.simpleInfo.id}")
        parent.activity.viewModel.inviteTeamMember(parent.userDetails.simpleInfo.id.toLong())
    }
}
