/*
 * Header click handler that opens a one-to-one chat with the shown user, or, when chat is
 * disabled, logs an analytics event and starts the member purchase flow for that user.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.tendcloud.tenddata.TCAgent
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers

internal class UserProfileHeaderClickListener(private val isChatEnabled:Boolean,
					      private val activity:UserProfileActivity,
					      private val userDetails:UserDetails) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isChatEnabled) {
            // The id goes through toLong for the chat call but is passed unchanged to
            // buyDoctorMembers.
            activity.viewModel.oneToOneChat(userDetails.simpleInfo.id.toLong())
        } else {
            TCAgent.onEvent(activity.applicationContext,"购买会员","${userDetails.simpleInfo.id}")
            activity.buyDoctorMembers(userDetails.simpleInfo.id)
        }
    }
}
