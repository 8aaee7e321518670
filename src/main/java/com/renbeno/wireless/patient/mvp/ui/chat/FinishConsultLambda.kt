package com.renbeno.wireless.patient.mvp.ui.chat

import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.FinishConsultPopup

/**
 * 结束对话
 */
internal class FinishConsultLambda(
        private val lambda: SetUpView6Lambda
) : Function0<Unit> {
    override fun invoke() {
        // Finishing waits for confirmation in the popup; its activeTips choice is passed on with
        // usageRecordId.
        XPopup.Builder(lambda.fragment.requireContext())
                .asCustom(FinishConsultPopup(lambda.fragment.requireContext()) { activeTips: Boolean ->
                    lambda.fragment.finishWorkConsult(lambda.fragment.mChatData.usageRecordId, activeTips)
                }).show()
    }
}
