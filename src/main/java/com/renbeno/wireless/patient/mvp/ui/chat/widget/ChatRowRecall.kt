/*
 * Renders the notice for a recalled message. For messages the user sent, it shows the
 * recall-by-self text and an edit button. For messages received from others, it shows the recall
 * text with the sender's nickname and hides the button. A tap on the button hands the message to
 * the editMessage callback supplied by the caller.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.view.isVisible

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.utils.EaseUserUtils
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.wireless.patient.R

import timber.log.Timber

/**
 * editMessage receives this row's message when the edit button is clicked.
 */
class ChatRowRecall(context: Context?, message: EMMessage?, position: Int, adapter: BaseAdapter?, private val editMessage: (EMMessage) -> Unit) : EaseChatRow(context, message, position, adapter) {

    override fun onInflateView() {
        inflater.inflate(R.layout.em_row_recall_message, this)
    }
    private var contentView: TextView? = null
    private var buttonEdit: View? = null
    override fun onFindViewById() {
        contentView = findViewById<TextView>(R.id.text_content)
        buttonEdit = findViewById(R.id.buttonEdit)
    }

    override fun onSetUpView() {
        val content: String?

        if (message.direct() == EMMessage.Direct.SEND) {
            content = String.format(context.getString(R.string.msg_recall_by_self))
            try {
                message.getJSONObjectAttribute("customParameter")?.also {
                    buttonEdit?.let { button ->
                        it.optString("content").let {
                            // Editing is offered only for non-empty content within five minutes of sending
                            button.isVisible = if (it.isNotEmpty()) {
                                // For example, a message sent 240,000 ms ago is under 300,000 ms,
                                // so the button shows; at 360,000 ms it is hidden.
                                System.currentTimeMillis() - message.msgTime < 5 * 60 * 1000
                            } else false
                        }
                    }
                }
            } catch (e: HyphenateException) {
                Timber.e(e)
                // A failed attribute read hides the button, so no edit is offered.
                buttonEdit?.isVisible = false
            }
            // The click listener is set even while the button is hidden; the !! requires the
            // recall layout to contain buttonEdit.
            buttonEdit!!.setOnClickListener { editMessage.invoke(message) }
        } else {
            // The nickname comes from EaseUserUtils' lookup for the sender id and fills the
            // recall-by-user string.
            val userInfo = EaseUserUtils.getUserInfo(message.from)
            content = String.format(context.getString(R.string.msg_recall_by_user),
                    userInfo.nickname)
            buttonEdit!!.visibility = View.GONE
        }

        contentView!!.text = content
    }

    /**
     * A recall notice has no send status to show, so status updates leave the row unchanged.
     */
    override fun onViewUpdate(msg: EMMessage) {

    }
}
