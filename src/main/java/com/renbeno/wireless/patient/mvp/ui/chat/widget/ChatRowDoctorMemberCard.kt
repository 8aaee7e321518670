/*
 * Renders a chat bubble for a doctor-member card message. The layout is chosen by message
 * direction, and the views are bound in onFindViewById before onSetUpView fills them from the
 * "customParameter" JSON attribute. The title joins the doctor name with an optional, smaller and
 * recoloured specialty. The avatar is loaded with a circle crop, and the integer "type" picks a
 * badge or hides it. Status handling matches the goods card: progress and error indicators follow
 * the send status, and on success the row shows the read-ack count and registers for ack updates.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.ImageUrl
import timber.log.Timber

class ChatRowDoctorMemberCard(
  context: Context,
  message: EMMessage,
  position: Int,
  adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {

  private lateinit var textContent: TextView
  private lateinit var textDescription: TextView
  private lateinit var textTitle: TextView
  private lateinit var imageAvatar: ImageView
  private lateinit var imageCover: ImageView

  override fun onInflateView() {
    // Received messages use the received layout and all others use the sent one; both must contain
    // the five ids bound in onFindViewById.
    inflater.inflate(
        if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.em_row_received_doctor_member_message else R.layout.em_row_sent_doctor_member_message,
        this)
  }

  override fun onSetUpView() {
    try {
      // Missing keys read as empty strings through optString. A HyphenateException from the
      // attribute lookup is only logged, leaving the views as they were.
      message.getJSONObjectAttribute("customParameter")?.apply {
        textContent.text = optString("title")
        textDescription.text = optString("content")

        val subText = optString("specialty")

        val sb = SpannableStringBuilder()
        sb.append(optString("doctorName"))
        // An empty specialty leaves the title as the bare name, with no trailing space.
        if (subText.isNotEmpty()) {
          sb.append(" ")
          // offset marks where the specialty starts. With a 4-character name and a 6-character
          // specialty, offset is 5 and both spans cover 5..11, so the name keeps the view's own
          // size and colour.
          val offset = sb.length
          val sizeSpan = RelativeSizeSpan(0.9f)
          val colorSpan = ForegroundColorSpan(Color.parseColor("#111111"))
          sb.append(subText)
          sb.setSpan(colorSpan, offset, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          sb.setSpan(sizeSpan, offset, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The builder is copied into an immutable SpannedString before being assigned.
        textTitle.text = SpannedString(sb)

        val urlAvatar = optString("avatar")
        val imageUrl = ImageUrl(urlAvatar).toString()
        // The raw avatar value is passed through ImageUrl before loading, and the image is cropped
        // to a circle.
        imageAvatar.load(imageUrl, circleCrop = true)

        // A missing "type" defaults to 0 and lands in else. Every branch sets the visibility, so
        // the result never depends on what the cover showed before.
        when (optInt("type", 0)) {
          1 -> {
            imageCover.setImageResource(R.drawable.icon_doctor_member_super_vip)
            imageCover.visibility = View.VISIBLE
          }
          2 -> {
            imageCover.setImageResource(R.drawable.icon_doctor_member_vip)
            imageCover.visibility = View.VISIBLE
          }
          else -> {
            imageCover.visibility = View.GONE
          }
        }
      }
    } catch (e: HyphenateException) {
      Timber.e(e)
    }
  }

  override fun onFindViewById() {
    textContent = findViewById(com.renbeno.wireless.doctor.R.id.textContent)
    textDescription = findViewById(com.renbeno.wireless.doctor.R.id.textDescription)
    textTitle = findViewById(com.renbeno.wireless.doctor.R.id.textTitle)
    imageAvatar = findViewById(com.renbeno.wireless.doctor.R.id.imageAvatar)
    imageCover = findViewById(com.renbeno.wireless.doctor.R.id.imageCover)
  }

  override fun onViewUpdate(msg: EMMessage?) {
    // A null message or any status not listed falls into the empty else and leaves the views
    // unchanged.
    when (msg?.status()) {
      EMMessage.Status.CREATE -> onMessageCreate()
      EMMessage.Status.SUCCESS -> onMessageSuccess()
      EMMessage.Status.FAIL -> onMessageError()
      EMMessage.Status.INPROGRESS -> onMessageInProgress()
      else -> {}
    }
  }

  /**
   * The listener forwards only the number of acked user ids it receives.
   */
  private val userUpdateListener = EaseDingMessageHelper.IAckUserUpdateListener { ids ->
    onAckUserUpdate(ids.size)
  }

  fun onAckUserUpdate(count: Int) {
    if (ackedView != null) {
      // post queues the update on the view's UI message queue, so the text is set there whichever
      // thread delivers the ack.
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
    // The initial count comes from the stored ack list, with null counted as 0. The listener
    // registered below keeps the count current.
    if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
      ackedView.visibility = View.VISIBLE
      val userIds = EaseDingMessageHelper.get().getAckUsers(message)
      val count = userIds?.size ?: 0
      ackedView.text = String.format(context.getString(R.string.group_ack_read_count), count)
    }
    // The listener is registered for every successful message, not only ding messages.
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
