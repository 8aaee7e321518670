/*
 * Handles taps on the header layout. Members who have joined get the publish popup for the tapped
 * view, and others start a one-to-one chat with the special's user.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.view.View
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

class LayoutHeaderClick(private val joined: Boolean,
        private val activity: SpecialActivity,
        private val specialDetails: SpecialDetails) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (joined) {
            activity.showPublishPopupDialog(view)
        } else {
            // A missing user info or id falls back to chat id 0.
            activity.viewModel.oneToOneChat(specialDetails.userInfo?.id?.toLong() ?: 0L)
        }
    }
}
