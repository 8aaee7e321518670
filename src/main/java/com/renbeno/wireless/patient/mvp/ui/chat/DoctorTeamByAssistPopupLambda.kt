/*
 * Builds the assist team popup under the title bar, and it does not show it. It passes itself to
 * the title arrow callback and to the member click handler, so both can reach the fragment.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DoctorTeamByAssistPopup

/**
 * 展示弹框
 */
internal class DoctorTeamByAssistPopupLambda(
    val fragment: DoctorChatFragment
) : Function0<BasePopupView> {
    override fun invoke(): BasePopupView {
        // The popup is anchored at the title bar's rootLayout, draws no shadow background and
        // closes on back press. Nothing here calls show(), so the caller must show the returned
        // view.
        return XPopup.Builder(fragment.requireContext())
            .atView(fragment.titleBar.rootLayout)
            .hasShadowBg(false)
            .dismissOnBackPressed(true).setPopupCallback(XPopupCallback(doCreated = DoctorTeamByAssistTitleLambda(this))).asCustom(
                DoctorTeamByAssistPopup(
                    fragment.requireContext(),
                    fragment.mChatData,
                    DoctorTeamByAssistMemberLambda(this)
                )
            )
    }
}
