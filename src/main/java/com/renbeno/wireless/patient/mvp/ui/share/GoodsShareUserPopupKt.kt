/*
 * Shows a GoodsShareUserPopup built with the given title, selection mode and share callbacks,
 * passed through unchanged, with keyboard-driven repositioning turned off.
 */
package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context

import com.google.gson.GsonBuilder
import com.hyphenate.chat.EMConversation
import com.lxj.xpopup.XPopup
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo

private val gson = GsonBuilder().enableComplexMapKeySerialization().create()

fun showSharedGoodsFriendsPopup(
    context: Context,
    title: String = "分享",
    moreSelectionMode: Boolean = true,
    shareToWechat: (suspend () -> Unit)? = null,
    shareToUsers: (suspend String.(List<SimpleUserInfo>) -> Unit)?,
    shareToConversations: suspend (List<EMConversation>) -> Unit) {
    val view = XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .asCustom(GoodsShareUserPopup(context, title, moreSelectionMode, shareToWechat, shareToUsers, shareToConversations))
    // Set on the popup before show() so that it applies once the popup is displayed.
    view.focusAndProcessBackPress()
    view.show()
}
