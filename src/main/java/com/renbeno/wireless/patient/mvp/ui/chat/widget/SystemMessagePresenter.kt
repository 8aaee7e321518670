/*
 * Presents system messages in a chat. It builds ChatRowSystemMessage rows, opens a message's link
 * on a bubble tap, and acknowledges messages as they arrive. A tap reads the uri from the
 * customParameter JSON attribute, wraps it in an Intent, and lets RenbenoSchemes.resolveActivities
 * choose the screens to start.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.BaseAdapter
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.wireless.patient.app.RenbenoSchemes
import timber.log.Timber

class SystemMessagePresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter): EaseChatRow =
            ChatRowSystemMessage(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        // The base click handling runs first, before any link is resolved.
        super.onBubbleClick(message)

        try {
            message?.run {
                val json = getJSONObjectAttribute("customParameter")
                json?.run {
                    val uri = optString("uri")
                    // optString returns an empty string for an absent uri, so system messages
                    // without a link do nothing more.
                    if (uri != null && uri.isNotEmpty()) {
                        context.run {
                            val intents = RenbenoSchemes.resolveActivities(this, Intent().apply {
                                data = Uri.parse(uri.toString())
                            })
                            // When resolution returns null, nothing opens. Otherwise every
                            // returned intent is started as one back stack.
                            intents?.apply { startActivities(this) }
                        }
                    }
                }
            }
        } catch (e: HyphenateException) {
            // If reading the attribute throws a HyphenateException, it is logged and no link is
            // followed.
            Timber.e(e)
        }
    }

    override fun handleReceiveMessage(message: EMMessage?) {
        message?.run {
            // Only unacked one-to-one messages get a read ack sent to their sender. Acked messages
            // and other chat types go to the ding helper instead.
            if (!isAcked && chatType == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(from, msgId)
                } catch (e: HyphenateException) {
                    e.printStackTrace()
                }

            } else {
                EaseDingMessageHelper.get().sendAckMessage(this)
            }
        }
    }
}
