/*
 * Application-popup callback that logs an analytics event with the user id, then asks the view
 * model to send the team join request.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.tendcloud.tenddata.TCAgent

internal class UserProfileRequestTeamRequest(
    private val parent: UserProfileRequestTeamAction) :
    Function0<Unit> {
    override fun invoke() {
        TCAgent.onEvent(parent.activity.applicationContext,"申请加入TA的团队","${parent.userDetails.simpleInfo.id}")
        parent.activity.viewModel.requestTeamMember(parent.userDetails.simpleInfo.id.toLong())
    }
}
