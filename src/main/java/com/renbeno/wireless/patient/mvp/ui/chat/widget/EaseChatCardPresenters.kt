/*
 * Bubble taps read either the message body or its customParameter JSON attribute through
 * customParameterOrNull, and they open a screen only when the needed id or URL is present.
 * Otherwise the tap does nothing beyond the base handling. ChatRowImage serves both picture and
 * video messages and picks its source by body type. The doctor board presenter keeps the base tap
 * behaviour.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVideoMessageBody
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.mvp.ui.chat.EaseViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsDetailAct
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import com.renbeno.wireless.patient.mvp.ui.moments.VideoMomentPlayerActivity
import org.json.JSONObject
import timber.log.Timber
import java.io.File

/* Presenters of the custom chat rows: each makes its row and handles a tap on the bubble. */

private fun EMMessage.customParameterOrNull(): JSONObject? =
    try {
        // Any exception while reading the attribute is logged and becomes null, so handlers treat
        // it like a message without parameters.
        getJSONObjectAttribute("customParameter")
    } catch (e: Exception) {
        Timber.w(e)
        null
    }

/** Doctor reputation board; the row itself handles its doctors and buttons. */
class EaseChatDoctorBoardPresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
        ChatRowDoctorBoard(cxt, message, position, adapter)
}

/** Shared goods; a tap opens the goods detail. */
class EaseChatGoodsPresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
        ChatGoodsCard(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        // A null message, a missing attribute or an absent goodId all yield an empty id, and then
        // nothing opens.
        val goodsId = message?.customParameterOrNull()?.optString("goodId").orEmpty()
        if (goodsId.isNotEmpty()) GoodsDetailAct.start(context, goodsId)
    }
}

/** Shared moment; a tap opens the moment detail. */
class EaseChatMomentCardPresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
        ChatRowMomentCard(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        val json = message?.customParameterOrNull() ?: return
        // The momentId key wins, falling back to id and then to 0. For {"id": 42} the id is 42,
        // and a result of 0 or less opens nothing.
        val momentId = json.optLong("momentId", json.optLong("id"))
        if (momentId > 0) MomentDetailActivity.start(context, momentId)
    }
}

/** A picture message: the row shows the picture, a tap opens all the conversation's pictures. */
class EaseChatImagePresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
        ChatRowImage(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        message ?: return
        val conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId())
        // All loaded image messages of the conversation, in conversation order. When the tapped
        // one is not among them it is appended, so the position passed on is never -1. With three
        // other images loaded, the tapped picture goes last at position 3.
        val images = ArrayList(conversation?.allMessages.orEmpty().filter { it.type == EMMessage.Type.IMAGE })
        if (images.none { it.msgId == message.msgId }) images.add(message)
        context.startActivity(
            Intent(context, EaseViewBigImageActivity::class.java)
                .putParcelableArrayListExtra("allImageMessages", images)
                .putExtra("position", images.indexOfFirst { it.msgId == message.msgId })
        )
    }
}

/** A video message: the row shows the video's thumbnail, a tap plays it. */
class EaseChatVideoPresenter : EaseChatRowPresenter() {
    override fun onCreateChatRow(cxt: Context, message: EMMessage, position: Int, adapter: BaseAdapter) =
        ChatRowImage(cxt, message, position, adapter)

    override fun onBubbleClick(message: EMMessage?) {
        super.onBubbleClick(message)
        val body = message?.body as? EMVideoMessageBody ?: return
        // A downloaded file that still exists wins over the remote URL; with neither, nothing
        // plays.
        val url = body.localUrl?.takeIf { File(it).exists() } ?: body.remoteUrl ?: return
        context.startActivity(Intent(context, VideoMomentPlayerActivity::class.java).putExtra("videoUrl", url))
    }
}

/** Row of a picture or video message: its picture (or the video's thumbnail) in the bubble. */
class ChatRowImage(context: Context, message: EMMessage, position: Int, adapter: BaseAdapter) :
    EaseChatRow(context, message, position, adapter) {

    private lateinit var imageView: ImageView

    override fun onInflateView() {
        // 160 dp in pixels, so on a screen of density 2.0 the picture is a 320 × 320 px square,
        // cropped to fill it.
        val size = (160 * resources.displayMetrics.density).toInt()
        imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        addView(imageView)
    }

    /**
     * The image view is built in onInflateView, so there is nothing to look up.
     */
    override fun onFindViewById() = Unit

    override fun onSetUpView() {
        gravity = if (message.direct() == EMMessage.Direct.SEND) Gravity.END else Gravity.START // own pictures on the sent side
        // Pictures prefer an existing local file, then the thumbnail, then the remote picture.
        // Videos use an existing local thumbnail, then the remote one. Any other body gives null.
        val source = when (val body = message.body) {
            is EMImageMessageBody -> body.localUrl?.takeIf { File(it).exists() } ?: body.thumbnailUrl ?: body.remoteUrl
            is EMVideoMessageBody -> body.localThumb?.takeIf { File(it).exists() } ?: body.thumbnailUrl
            else -> null
        }
        imageView.load(source, radius = 8)
    }

    /**
     * The picture is set only in onSetUpView; updates of the message do not reload it.
     */
    override fun onViewUpdate(msg: EMMessage) = Unit
}
