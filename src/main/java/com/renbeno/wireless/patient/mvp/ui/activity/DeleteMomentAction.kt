/*
 * Asks for confirmation, then deletes the moment identified by the activity's mMomentId through
 * its presenter.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup

class DeleteMomentAction(private val activity: DynamicDetailActivity): Function0<Unit> {
    /**
     * 删除动态
     */
    override fun invoke() {
        XPopup.Builder(activity)
                .asCustom(ConfirmPopup(activity, "确认删除该动态吗？") {
                    // If mPresenter is null, confirming does nothing.
                    activity.mPresenter?.deleteMoments(activity.mMomentId)
                })
                .show()
    }
}
