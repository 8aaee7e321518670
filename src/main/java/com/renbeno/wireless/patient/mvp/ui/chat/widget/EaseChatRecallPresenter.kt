/*
 * Builds ChatRowRecall rows for recalled messages. Each row gets a callback that forwards its
 * argument to the list's itemClickListener.onMessageEdit.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.widget.BaseAdapter
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter

class EaseChatRecallPresenter : EaseChatRowPresenter() {

    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter): EaseChatRow =
            ChatRowRecall(cxt, message, position, adapter, { itemClickListener.onMessageEdit(it) })
}
