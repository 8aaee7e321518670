/*
 * Handles taps on the follow button. When the special is already followed, it shows a confirmation
 * prompt and calls followSpecial only from the confirm action. Otherwise it calls followSpecial at
 * once.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.view.View
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

class FollowButtonClick(private val followed: Boolean,
        private val activity: SpecialActivity,
        private val specialDetails: SpecialDetails) : View.OnClickListener {
    override fun onClick(v: View) {
        if (followed) {
            // Both branches make the same view model call; the followed flag only decides whether
            // the user must confirm first.
            activity.showConfirmPopup(text = "您确定要取消关注吗?",
                    confirm = {
                        activity.viewModel.followSpecial(specialDetails)
                    })
        } else {
            activity.viewModel.followSpecial(specialDetails)
        }
    }
}
