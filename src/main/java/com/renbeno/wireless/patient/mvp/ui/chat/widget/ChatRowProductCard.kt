/*
 * Renders a chat message as a product or order card, inflating a received or sent layout by the
 * message's direction. After the base row has called onFindViewById, onSetUpView fills the views
 * from the JSON object stored in the message's "customParameter" attribute. onViewUpdate maps the
 * send status to the progress bar and the error status view. On success, a ding message also shows
 * how many users have read it, and a listener is registered to refresh that count.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R

import timber.log.Timber

class ChatRowProductCard(context: Context, message: EMMessage, position: Int, adapter: BaseAdapter) : EaseChatRow(context, message, position, adapter) {

    override fun onInflateView() {
        // Received and sent messages use different layouts, but both must provide the view ids
        // looked up in onFindViewById.
        inflater.inflate(if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.em_row_received_product_card_message else R.layout.em_row_sent_product_card_message, this)
    }

    private lateinit var textTitle: TextView
    private lateinit var imageCover: ImageView
    private lateinit var textProductName: TextView
    private lateinit var textProductPrice: TextView
    private lateinit var textOrderNumber: TextView

    override fun onFindViewById() {
        textTitle = findViewById<TextView>(R.id.textTitle)
        imageCover = findViewById<ImageView>(R.id.imageCover)
        textProductName = findViewById<TextView>(R.id.textProductName)
        textProductPrice = findViewById<TextView>(R.id.textPrice)
        textOrderNumber = findViewById<TextView>(R.id.textOrderNumber)
    }

    override fun onSetUpView() {
        try {
            // Reading the attribute can throw HyphenateException, which is only logged; if the
            // attribute is null, every card field is left as the layout set it.
            message.getJSONObjectAttribute("customParameter")?.also {
                textProductName.text = it.optString("commodityIntro")
                it.optString("title")?.also { s -> textTitle.text = s }
                it.optString("amount")?.also { s ->
                    SpannableStringBuilder().apply {
                        // Start is taken before the "￥" is appended, so the span covers only the
                        // symbol; SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after it at full
                        // size. For example, amount "12.50" shows "￥12.50" with only the symbol at
                        // 0.9 size.
                        val start = length
                        append("￥")
                        setSpan(RelativeSizeSpan(0.9f), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(s)
                    }.also { spannableStringBuilder -> textProductPrice.setText(SpannedString(spannableStringBuilder)) }
                }

                imageCover.load(it.optString("picture"))

                SpannableStringBuilder().apply {
                    append("订单编号：")
                    // The label prefix keeps the view's default colour, and only the order number
                    // appended after start is drawn in black.
                    val start = length
                    append(it.optString("orderNumber"))
                    setSpan(ForegroundColorSpan(Color.BLACK), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.also { spannableStringBuilder -> textOrderNumber.setText(SpannedString(spannableStringBuilder)) }
            }
        } catch (e: HyphenateException) {
            Timber.e(e)
        }
    }

    override fun onViewUpdate(msg: EMMessage?) {
        // Statuses not listed here, or a null message, leave the views unchanged.
        when (msg?.status()) {
            EMMessage.Status.CREATE -> onMessageCreate()
            EMMessage.Status.SUCCESS -> onMessageSuccess()
            EMMessage.Status.FAIL -> onMessageError()
            EMMessage.Status.INPROGRESS -> onMessageInProgress()
        }
    }

    /**
     * The count is shown through post, so it is applied from the view's message queue rather than
     * inside the caller; it does nothing when the row has no acked view.
     */
    public fun onAckUserUpdate(count: Int) {
        if (ackedView != null) {
            ackedView.post {
                ackedView.visibility = VISIBLE
                ackedView.text = String.format(getContext().getString(R.string.group_ack_read_count), count)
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
        // The read count appears only for ding messages, starting from the current ack user list
        // size, or 0 when that list is null.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.visibility = VISIBLE
                val count = EaseDingMessageHelper.get().getAckUsers(message)?.size ?: 0
                ackedView.text = String.format(getContext().getString(R.string.group_ack_read_count), count)
            }
        }
        // Registered for every successful message, so later ack updates can call onAckUserUpdate
        // with the new list size.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener)
    }

    private fun onMessageError() {
        progressBar.visibility = GONE
        statusView.visibility = VISIBLE
    }

    /**
     * Forwards only the size of the updated user list.
     */
    private val userUpdateListener: EaseDingMessageHelper.IAckUserUpdateListener =
        object : EaseDingMessageHelper.IAckUserUpdateListener {
            override fun onUpdate(userList: MutableList<String>) {
                onAckUserUpdate(userList.size)
            }
        }

    private fun onMessageInProgress() {
        progressBar.visibility = VISIBLE
        statusView.visibility = GONE
    }
}
