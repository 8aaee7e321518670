/*
 * Presents user-card chat messages. It builds ChatRowUserCard rows and, on a bubble tap, opens the
 * profile of the user whose id is held in the message's customParameter JSON attribute.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.widget.BaseAdapter
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import timber.log.Timber

class EaseChatUserCardPresenter : EaseChatRowPresenter() {

    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
            ChatRowUserCard(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        try {
            message?.let {
                val json = it.getJSONObjectAttribute("customParameter")
                json?.let {
                    val userId = json.optLong("userId")
                    // A missing userId reads as 0 through optLong and is ignored, as is any
                    // negative id.
                    if (userId > 0) {
                        context.startUserProfileActivity(userId)
                    }
                }
            }
        } catch (e: HyphenateException) {
            // A failure to read the attribute is logged, and the tap ends there.
            Timber.e(e)
        }
    }
}
