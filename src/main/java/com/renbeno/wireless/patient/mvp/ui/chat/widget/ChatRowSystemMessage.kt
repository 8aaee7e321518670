/*
 * Displays a system notice as one line of text. The text comes from the message's text body or,
 * when there is none, from the "content" field of its "customParameter" JSON attribute. Status
 * updates are ignored, so this row never shows send progress.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.widget.BaseAdapter
import android.widget.TextView

import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.wireless.patient.R

import timber.log.Timber

class ChatRowSystemMessage(context: Context?, message: EMMessage, position: Int, adapter: BaseAdapter) : EaseChatRow(context, message, position, adapter) {

    private lateinit var tv_chatcontent: TextView

    override fun onInflateView() {
        inflater.inflate(R.layout.em_row_system_message, this)

    }

    override fun onSetUpView() {
        try {
            // A non-text body yields null here and falls through to the JSON attribute; if that
            // attribute is also null, the text view is given null and shows nothing.
            var text = (message.body as? EMTextMessageBody)?.message
            if (text != null)
                tv_chatcontent.text = text
            else {
                val customParameter = message.getJSONObjectAttribute("customParameter")
                text = customParameter?.optString("content")
                tv_chatcontent.text = text
            }
        } catch (e: HyphenateException) {
            Timber.e(e)
        }
    }

    override fun onFindViewById() {
        tv_chatcontent = findViewById(R.id.tv_chatcontent)
    }

    override fun onViewUpdate(msg: EMMessage?) {

    }

}
