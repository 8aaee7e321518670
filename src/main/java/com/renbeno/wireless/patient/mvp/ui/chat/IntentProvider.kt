package com.renbeno.wireless.patient.mvp.ui.chat

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

/** Screens and prompts the doctor chat opens. */
object IntentProvider {

    /** The members of the consultation's team (the chat's members for its order). */
    @JvmStatic
    fun jumpToDoctorTeamMember(activity: Activity, chatData: EMChatOneToOneEntity) {
        ChatMembersActivity.start(activity, chatData.orderNumber)
    }

    /**
     * A confirm prompt. Confirming hands the clicked view to [event] when given, and runs
     * [onConfirm].
     */
    @JvmStatic
    fun showPopup(
        activity: Activity,
        title: String,
        content: String,
        confirmText: String = "确定",
        cancelText: String = "取消",
        event: ViewEventHandler? = null,
        onConfirm: () -> Unit = {}
    ) {
        var popup: BasePopupView? = null
        popup = XPopup.Builder(activity).asConfirm(title, content, cancelText, confirmText, OnConfirmListener {
            popup?.let { event?.handleViewEvent(it) }
            onConfirm()
        }, null, false)
        popup.show()
    }
}
