/*
 * When invoked, shows a confirmation popup and only asks the activity's view model to quit the
 * given special if the user confirms.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails

class ConfirmQuitSpecialAction(
    private val activity: SpecialActivity,
    private val specialDetails: SpecialDetails
) : () -> Unit {
    override fun invoke() {
        activity.showConfirmPopup(
            content = "确定退出该科室吗?",
            onConfirm = {
                activity.viewModel.quitSpecial(specialDetails)
            }
        )
    }
}
