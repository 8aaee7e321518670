/*
 * Presents specialty-card chat messages. It builds ChatRowSpecialCard rows and, when a bubble is
 * tapped, opens SpecialActivity for the specialty id stored in the message's customParameter JSON
 * attribute.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.widget.BaseAdapter
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity
import timber.log.Timber

class EaseChatSpecialCardPresenter : EaseChatRowPresenter() {

    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
            ChatRowSpecialCard(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        try {
            message?.let {
                val json = it.getJSONObjectAttribute("customParameter")
                json?.let {
                    val id = json.optLong("specialtyId")
                    // optLong gives 0 for a missing or non-numeric key, so only ids above zero
                    // open the screen.
                    if (id > 0) {
                        SpecialActivity.start(context, id)

                    }
                }
            }
        } catch (e: HyphenateException) {
            // A HyphenateException while reading the attribute is only logged.
            Timber.e(e)
        }
    }
}
