/*
 * Click handler for the follow button: when already following, it asks for confirmation before
 * sending the follow request; otherwise it sends the request at once.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.core.extensions.showConfirmPopup

internal class UserProfileFollowClickListener(internal val activity:UserProfileActivity,
							  internal val concerned:Boolean,
							  internal val userId:Long) :View.OnClickListener {
    override fun onClick(it: View?) {
        if (concerned) {
            // The confirm action reads activity, concerned and userId back from this listener.
            activity.showConfirmPopup(message = "您确定要取消关注吗？", rightAction = UserProfileFollowConfirmLambda (this))
        } else {
            // Only this path passes the scanner flag.
            activity.viewModel.followUserById(userId, concerned, activity.fromScanner)
        }
    }
}
