/*
 * Confirm-button action for the unfollow prompt; it sends the follow request using the listener's
 * user id and follow flag.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.lxj.xpopup.core.CenterPopupView

internal class UserProfileFollowConfirmLambda(private val listener:UserProfileFollowClickListener) :
	Function1<CenterPopupView, Unit> {
    override fun invoke(popup: CenterPopupView) {
        with(listener) {
            // The fromScanner argument is not passed here.
            activity.viewModel.followUserById(userId, concerned)
        }
    }
}
