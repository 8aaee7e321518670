/*
 * Renders a custom chat message whose "customParameter" JSON attribute carries a "content" text
 * and a "fields" array, using a received or sent layout chosen by message direction. onSetUpView
 * relies on onFindViewById having already bound the two lateinit views, or it throws. onViewUpdate
 * maps the message status to the progress and error indicators. On success it shows a read count
 * for ding messages and registers a listener that refreshes that count later.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.core.extensions.getDp
import com.renbeno.wireless.patient.R
import timber.log.Timber

class ChatRowFieldsCard(
    context: Context,
    message: EMMessage,
    position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {
    private lateinit var tv_chatcontent: TextView
    private lateinit var layoutFields: LinearLayout
    override fun onInflateView() {
        // Only received messages get the received layout; every other direction gets the sent one.
        inflater.inflate(if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.em_row_received_fields_card_message else R.layout.em_row_sent_fields_card_message,this)
    }

    override fun onSetUpView() {
        try {
            val customParameter = message.getJSONObjectAttribute("customParameter") ?: return
            tv_chatcontent.text = customParameter.optString("content")

            // Cleared before adding so that binding this row again does not append a second copy
            // of every field, nor keep another message's fields when this one has none.
            layoutFields.removeAllViews()
            // A missing or non-array "fields" leaves the list empty after the clear above.
            val fields = customParameter.optJSONArray("fields") ?: return
            for (i in 0 until fields.length()) {
                // Each entry is shown through its string form, so a number 5 becomes "5" and a
                // JSON null becomes "null".
                val content =fields.opt(i).toString()
                val textfield = TextView(context)
                textfield.text = content
                textfield.setSingleLine()
                textfield.ellipsize = TextUtils.TruncateAt.END
                textfield.setLineSpacing(2f.getDp(), 2f.getDp())
                // Only sent messages get white field text; all others get grey.
                textfield.setTextColor(if (message.direct() == EMMessage.Direct.SEND) {
                    Color.WHITE
                } else {
                    Color.parseColor("#717171")
                })
                textfield.maxWidth=250.getDp()
                layoutFields.addView(textfield)
            }
        } catch (e: HyphenateException) {
            Timber.e(e)
        }
    }

    override fun onFindViewById() {
        tv_chatcontent = findViewById(R.id.tv_chatcontent)
        layoutFields = findViewById(R.id.layoutFields)
    }

    override fun onViewUpdate(msg: EMMessage?) {
        // A null message, or any status other than these four, leaves the indicators unchanged.
        when (msg?.status()) {
            EMMessage.Status.CREATE -> onMessageCreate()
            EMMessage.Status.SUCCESS -> onMessageSuccess()
            EMMessage.Status.FAIL -> onMessageError()
            EMMessage.Status.INPROGRESS -> onMessageInProgress()
            else -> {
            }
        }
    }

    /**
     * Reports the number of acked users, counting every list entry including nulls.
     */
    private val userUpdateListener = object : EaseDingMessageHelper.IAckUserUpdateListener {
        override fun onUpdate(list: List<String?>) {
            onAckUserUpdate(list.size)
        }
    }

    fun onAckUserUpdate(ackCount: Int) {
        if (ackedView != null) {
            // Posting to the view's queue makes the change run on the UI thread, whatever thread
            // the listener fires on.
            ackedView.post {
                ackedView.visibility = VISIBLE
                ackedView.text =
                    String.format(context.getString(R.string.group_ack_read_count), ackCount)
            }
        }
    }

    private fun onMessageCreate() {
        progressBar.visibility = VISIBLE
        statusView.visibility = GONE
    }

    private fun onMessageSuccess() {
        progressBar.visibility = GONE
        statusView.visibility = GONE
        // The count falls back to 0 when the helper returns no ack list.
        if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.visibility = VISIBLE
            val ackList = EaseDingMessageHelper.get().getAckUsers(message)
            val ackCount = ackList?.size ?: 0
            ackedView.text = String.format(context.getString(R.string.group_ack_read_count), ackCount)
        }
        // The listener is registered on every success, even for messages that are not ding
        // messages.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener)
    }

    private fun onMessageError() {
        progressBar.visibility = GONE
        statusView.visibility = VISIBLE
    }

    private fun onMessageInProgress() {
        progressBar.visibility = VISIBLE
        statusView.visibility = GONE
    }

}
