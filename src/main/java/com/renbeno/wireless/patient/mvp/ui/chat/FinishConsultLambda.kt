/*
 * Menu action that shows a confirmation popup before it ends the consultation.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.FinishConsultPopup

/**
 * 结束对话
 */
internal class FinishConsultLambda(
        private val host: DoctorChatMenuHost
) : Function0<Unit> {
    override fun invoke() {
        // The popup's callback passes activeTips to finishWorkConsult along with the chat's
        // usageRecordId. Nothing ends unless that callback fires.
        XPopup.Builder(host.fragment.requireContext())
                .asCustom(FinishConsultPopup(host.fragment.requireContext()) { activeTips: Boolean ->
                    host.fragment.finishWorkConsult(host.fragment.mChatData.usageRecordId, activeTips)
                }).show()
    }
}
