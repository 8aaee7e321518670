/*
 * Renders a custom chat message that previews a moment, in a received or sent layout chosen by
 * message direction. Its "customParameter" JSON attribute supplies a name, an avatar, an optional
 * video URL or image list, and text content. onSetUpView needs onFindViewById to have bound the
 * five lateinit views first. For the cover it prefers a frame taken from the video and falls back
 * to the first image URL; the name turns white over a cover and black without one. Status updates
 * drive the progress and error indicators, and on success a ding read count is shown and a
 * listener is registered to refresh it.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.graphics.Color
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
import org.json.JSONArray
import timber.log.Timber

class ChatRowMomentCard(
    context: Context,
    message: EMMessage,
    position: Int,
    adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter) {
    private lateinit var imageAvatar: ImageView
    private lateinit var textName: TextView
    private lateinit var textContent: TextView
    private lateinit var imageCover: ImageView
    private lateinit var imagePlay: ImageView
    override fun onInflateView() {
        inflater.inflate(if (message.direct() == EMMessage.Direct.RECEIVE) R.layout.em_row_received_moment_card_message else R.layout.em_row_sent_moment_card_message, this)
    }

    override fun onFindViewById() {
        imageAvatar = findViewById(com.renbeno.wireless.doctor.R.id.imageAvatar)
        textName = findViewById(com.renbeno.wireless.doctor.R.id.textName)
        textContent = findViewById(com.renbeno.wireless.doctor.R.id.textContent)
        imageCover = findViewById(com.renbeno.wireless.doctor.R.id.imageCover)
        imagePlay = findViewById(R.id.imagePlay)
    }


    override fun onSetUpView() {
        try {
            val customParameter = message.getJSONObjectAttribute("customParameter") ?: return
            textName.text = customParameter.optString("name")
            val imageAvatarUrl = customParameter.optString("avatar")
            // The avatar is loaded circle-cropped through ImageUrl on every setup.
            imageAvatar.load(ImageUrl(imageAvatarUrl).toString(), circleCrop = true)
            // Passing null as the fallback makes a missing "videoUrl" come back as null instead of
            // an empty string.
            val videoUrl = customParameter.optString("videoUrl",null)
            var videoCover:String?=null

            // A non-empty video URL gets a frame query appended: "a.mp4" becomes
            // "a.mp4?vframe/jpg/offset/1", while "a.mp4?t=1" becomes
            // "a.mp4?t=1&vframe/jpg/offset/1", so existing parameters are kept.
            if (videoUrl != null&&videoUrl.length > 0) {
                // Use a frame of the video as its cover image
                videoCover = if(videoUrl.indexOf("?")>0){
                    "$videoUrl&vframe/jpg/offset/1"
                }else{
                    "$videoUrl?vframe/jpg/offset/1"
                }
                // The play icon shows only when a video URL is present.
                imagePlay.visibility = VISIBLE
            }else{
                imagePlay.visibility= GONE
            }

            var imageUrl:String?=null
            if (videoCover!=null){
                imageUrl=videoCover
            }else{
                // Without a video, the first entry of "imgUrls" is used; a missing array or
                // missing first entry leaves imageUrl null, and the cover is hidden.
                val imgUrls:JSONArray?=customParameter.optJSONArray("imgUrls")
                imageUrl=imgUrls?.optString(0,null)
            }
            if(imageUrl!=null){
                imageCover.visibility= VISIBLE
            }else{
                imageCover.visibility= GONE
            }
            // The name is white when a cover is shown behind it and black otherwise.
            textName.setTextColor(if(imageUrl!=null) Color.WHITE else Color.BLACK)

            if(imageUrl!=null&&imageUrl.isNotEmpty()){
                imageCover.load(ImageUrl(imageUrl).toString())
            }
            val content=customParameter.optString("content")
            textContent.text=content
            // The content view is hidden when "content" is missing or empty.
            textContent.visibility = if(content.length > 0) VISIBLE else GONE
        } catch (e: HyphenateException) {
            Timber.e(e)
        }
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
        if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.visibility = VISIBLE
            val ackList = EaseDingMessageHelper.get().getAckUsers(message)
            // The count falls back to 0 when the helper returns no ack list.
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
