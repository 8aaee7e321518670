/*
 * Renders a chat row for a card message whose details travel in a "customParameter" JSON
 * attribute, showing a specialty, a hospital line and a rounded avatar. The overrides split the
 * work. The layout is chosen by message direction, the views are looked up, and the card is filled
 * from the JSON. Status updates then toggle the progress and failure indicators. After a
 * successful send, ding messages show a read count, and a registered listener refreshes that count
 * on the UI thread.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.model.EaseDingMessageHelper.IAckUserUpdateListener
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.exceptions.HyphenateException
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.ImageUrl

import timber.log.Timber

class ChatRowSpecialCard(context: Context?, message: EMMessage, position: Int,
                         adapter: BaseAdapter) : EaseChatRow(context, message, position, adapter) {

    private lateinit var imageAvatar: ImageView
    private lateinit var textContent: TextView
    private lateinit var textName: TextView

    /**
     * Bridges ack updates from EaseDingMessageHelper to onAckUserUpdate; only the size of the list
     * matters, so three acking users show a count of 3.
     */
    private val userUpdateListener: IAckUserUpdateListener = object : IAckUserUpdateListener {
        override fun onUpdate(list: List<String?>) {
            this@ChatRowSpecialCard.onAckUserUpdate(list.size)
        }
    }

    override fun onInflateView() {
        // Received and sent messages get mirrored layouts; both must contain the three ids looked
        // up in onFindViewById.
        inflater.inflate(
                if (message.direct() == EMMessage.Direct.RECEIVE)
                    R.layout.em_row_received_user_card_message else R.layout.em_row_sent_user_card_message,
                this)
    }

    override fun onFindViewById() {
        // These lateinit fields must be assigned here before onSetUpView reads them, or that read
        // throws UninitializedPropertyAccessException.
        imageAvatar = findViewById(com.renbeno.wireless.doctor.R.id.imageAvatar)
        textName = findViewById(com.renbeno.wireless.doctor.R.id.textName)
        textContent = findViewById(com.renbeno.wireless.doctor.R.id.textContent)
    }

    override fun onSetUpView() {
        try {
            // When the attribute is null nothing is filled in and the row keeps what the layout
            // shows.
            val customParameter = message.getJSONObjectAttribute("customParameter")
            if (customParameter != null) {
                textName.text = customParameter.optString("specialty")
                val hospital = customParameter.optString("hospital")
                textContent.text = hospital
                // optString gives "" for a missing key and the literal text "null" for a JSON
                // null, so either case hides the hospital line instead of printing it.
                textContent.visibility = if (hospital == null || hospital.isEmpty() || hospital == "null") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                val avatar = customParameter.optString("avatar")
                // The avatar value is passed through ImageUrl before loading, with corners rounded
                // by 5 dp.
                imageAvatar.load(
                        url = ImageUrl(avatar).toString(),
                        radius = getDp(5)
                )
            }
        } catch (e: HyphenateException) {
            // A HyphenateException is only logged; any fields already set before it keep their
            // values.
            Timber.e(e)
        }
    }

    override fun onViewUpdate(msg: EMMessage?) {
        // A null message or any status not listed leaves the indicators untouched.
        when (msg?.status()) {
            EMMessage.Status.CREATE -> {
                onMessageCreate()
            }
            EMMessage.Status.SUCCESS -> {
                onMessageSuccess()
            }
            EMMessage.Status.FAIL -> {
                onMessageError()
            }
            EMMessage.Status.INPROGRESS -> {
                onMessageInProgress()
            }
            else -> {
            }
        }
    }

    fun onAckUserUpdate(ackCount: Int) {
        // Posting makes the change run on the UI thread whatever thread delivers the ack update;
        // when ackedView is null nothing happens.
        ackedView?.post(Runnable {
            ackedView.visibility = View.VISIBLE
            ackedView.text = String.format(context.getString(
                    R.string.group_ack_read_count), ackCount)
        })
    }

    private fun onMessageCreate() {
        progressBar.visibility = View.VISIBLE
        statusView.visibility = View.GONE
    }

    private fun onMessageSuccess() {
        progressBar.visibility = View.GONE
        statusView.visibility = View.GONE
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.visibility = View.VISIBLE
                val users = EaseDingMessageHelper.get().getAckUsers(message)
                // A null ack list counts as zero, so a ding message nobody has read shows 0.
                val ackCount = if (users == null) 0 else users.size
                ackedView.text = String.format(context.getString(
                        R.string.group_ack_read_count), ackCount)
            }
        }
        // Registered for every successful message, ding or not, so later ack changes reach
        // userUpdateListener.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener)
    }

    private fun onMessageError() {
        progressBar.visibility = View.GONE
        // A failed send hides the spinner and shows the status view instead.
        statusView.visibility = View.VISIBLE
    }

    private fun onMessageInProgress() {
        progressBar.visibility = View.VISIBLE
        statusView.visibility = View.GONE
    }

}
