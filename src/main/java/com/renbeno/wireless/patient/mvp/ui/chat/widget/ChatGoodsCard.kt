/*
 * Renders a chat bubble for a goods message. The layout is chosen by message direction and the
 * views are looked up once. Price, member price, title and cover image are then filled from the
 * message's "customParameter" JSON attribute. Send status drives the progress bar and the status
 * icon. On success the row also shows the read-ack count and registers a listener, so later acks
 * refresh that count. The lateinit views must be bound in onFindViewById before onSetUpView reads
 * them.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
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

class ChatGoodsCard(
  context: Context,
  message: EMMessage,
  position: Int,
  adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {

  private lateinit var imageCover: ImageView
  private lateinit var tvMemberPrice: TextView
  private lateinit var tvPrice: TextView
  private lateinit var tvTitle: TextView

  override fun onInflateView() {
    // Received messages use the received layout and every other direction uses the sent one, so
    // both layouts need the ids looked up in onFindViewById.
    inflater.inflate(
        if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.em_row_received_goods_message else R.layout.em_row_sent_goods_message,
        this)
  }

  override fun onFindViewById() {
    tvPrice = findViewById(R.id.tv_price)
    tvTitle = findViewById(R.id.tv_title)
    tvMemberPrice = findViewById(com.renbeno.wireless.doctor.R.id.tv_member_price)
    imageCover = findViewById(com.renbeno.wireless.doctor.R.id.iv)
  }

  override fun onSetUpView() {
    try {
      // optString turns a missing key into an empty string, so an absent field shows "¥ " or blank
      // text instead of failing. A HyphenateException from the attribute lookup is logged and
      // leaves the views unchanged.
      message.getJSONObjectAttribute("customParameter")?.apply {
        val spannable = SpannableString("¥ ${optString("price")}")
        // Only index 0, the currency sign, is sized to 14dp: for price "99" the text is "¥ 99" and
        // the span covers just "¥".
        spannable.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = spannable
        tvTitle.text = optString("title")
        tvMemberPrice.text = "¥ ${optString("vip_price")}"
        imageCover.load(optString("image"))
      }
    } catch (e: HyphenateException) {
      Timber.e(e)
    }

  }

  override fun onViewUpdate(msg: EMMessage?) {
    // A null message or an unlisted status changes nothing.
    when (msg?.status()) {
      EMMessage.Status.CREATE -> onMessageCreate()
      EMMessage.Status.SUCCESS -> onMessageSuccess()
      EMMessage.Status.FAIL -> onMessageError()
      EMMessage.Status.INPROGRESS -> onMessageInProgress()
    }
  }

  private val userUpdateListener = EaseDingMessageHelper.IAckUserUpdateListener { ids ->
    onAckUserUpdate(ids.size)
  }

  fun onAckUserUpdate(count: Int) {
    if (ackedView != null) {
      // post queues the change on the view's UI message queue, so the text is set there whichever
      // thread calls this.
      ackedView.post {
        ackedView.visibility = View.VISIBLE
        ackedView.text = String.format(context.getString(R.string.group_ack_read_count), count)
      }
    }
  }

  private fun onMessageCreate() {
    progressBar.visibility = View.VISIBLE
    statusView.visibility = View.GONE
  }

  private fun onMessageSuccess() {
    progressBar.visibility = View.GONE
    statusView.visibility = View.GONE
    // The first count comes from the stored ack list, with null counted as 0; later changes arrive
    // through userUpdateListener.
    if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
      ackedView.visibility = View.VISIBLE
      val userIds = EaseDingMessageHelper.get().getAckUsers(message)
      val count = userIds?.size ?: 0
      ackedView.text = String.format(context.getString(R.string.group_ack_read_count), count)
    }
    EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener)
  }

  private fun onMessageError() {
    progressBar.visibility = View.GONE
    statusView.visibility = View.VISIBLE
  }

  private fun onMessageInProgress() {
    progressBar.visibility = View.VISIBLE
    statusView.visibility = View.GONE
  }
}
