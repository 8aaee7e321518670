/*
 * Shows a confirm popup, and only when the user confirms does it ask the activity's view model to
 * block the current moment.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup

class BlockMomentAction(private val activity: DynamicDetailActivity) : Function0<Unit> {

    override fun invoke() {
        XPopup.Builder(activity)
                .asCustom(ConfirmPopup(activity, "确认屏蔽该动态吗？") {
                    // mMomentEntity must be non-null by the time the user confirms, or !! throws.
                    activity.viewModel.blockMoment(activity.mMomentEntity!!)
                })
                .show()
    }
}
