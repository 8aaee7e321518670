/*
 * Presents product-card chat messages. It builds ChatRowProductCard rows and, on a bubble tap,
 * opens the card's linkUrl in whatever app handles a view intent for it. It adds no receive
 * handling of its own.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.BaseAdapter
import android.widget.Toast
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.hyphenate.exceptions.HyphenateException
import timber.log.Timber

class EaseChatProductCardPresenter : EaseChatRowPresenter() {

    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
            ChatRowProductCard(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        try {
            message?.let {
                val json = it.getJSONObjectAttribute("customParameter")
                json?.let {
                    val jumpUrl = json.optString("linkUrl")
                    // An absent linkUrl reads as an empty string and is skipped.
                    if (jumpUrl.length > 0) {
                        try {
                            // NEW_TASK lets the launch work from a context that is not an
                            // activity. Any failure, such as no app handling the URL, shows a
                            // short toast with the link instead of propagating.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        } catch (e: Exception) {
                            Toast.makeText(context, "无法打开链接：\n${jumpUrl}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } catch (e: HyphenateException) {
            Timber.e(e)
        }
    }
}
