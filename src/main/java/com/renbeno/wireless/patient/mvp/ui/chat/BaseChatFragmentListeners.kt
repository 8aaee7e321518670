package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.share.showSharedFriendsPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.showCenterToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.CoroutineScope
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import timber.log.Timber

/* Listeners and callbacks of BaseChatFragment's one-to-one chat header and floating menu. */

/** The avatar in the title bar opens the other user's profile. */
internal class LeftAvatarClickListener(
    private val imageView: ImageView,
    private val toUser: EMChatOneToOneEntity.MembersBean
) : View.OnClickListener {
    override fun onClick(v: View) = imageView.context.startUserProfileActivity(toUser.userId.toLong())
}

/** The name in the title bar opens the other user's profile. */
internal class LeftNameClickListener(
    private val textView: TextView,
    private val toUser: EMChatOneToOneEntity.MembersBean
) : View.OnClickListener {
    override fun onClick(v: View) = textView.context.startUserProfileActivity(toUser.userId.toLong())
}

/** The like button of the floating menu (see [ChatLikeClickListener]). */
internal class LikeClickListener(
    fragment: BaseChatFragment,
    toUser: EMChatOneToOneEntity.MembersBean,
    animationLike: LottieAnimationView
) : View.OnClickListener by ChatLikeClickListener(fragment, toUser, animationLike)

/**
 * The share button of the floating menu: the other user's card goes to WeChat, to picked friends
 * or to picked conversations.
 */
internal class ShareClickListener(
    private val fragment: BaseChatFragment,
    private val toUser: EMChatOneToOneEntity.MembersBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        showSharedFriendsPopup(
            v.context,
            title = "分享名片",
            shareToWechat = { ShareToWechatAction(fragment, toUser, v).invoke() },
            shareToUsers = { users -> ShareUserCardAction(toUser, v).invoke(users) },
            shareToConversations = { conversations ->
                val result = try {
                    val response = v.context.apiService().shareUserCard(
                        toUser.userId, "", conversations.joinToString(",") { it.conversationId() })
                    if (response.succeeded) Result.complete(response.message) else Result.failure(response.message)
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                result.completed { showCenterToast("分享成功") }.failed { showCenterToast(it.message) }
            }
        )
    }
}

/** WeChat's answer to a shared card. */
internal class ShareSucceededCallback(private val context: Context) : (BaseResp) -> Unit {
    override fun invoke(resp: BaseResp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) context.toast("分享成功")
    }
}

/** A card share that could not start. */
internal class ShareFailedCallback(private val context: Context) : (Result.Error) -> Unit {
    override fun invoke(error: Result.Error) = context.toast(error.message)
}

/** Errors while asking for the picture permissions are only logged. */
internal object PictureErrorListener : ResponseErrorListener {
    override fun handleResponseError(context: Context?, t: Throwable?) {
        Timber.w(t)
    }
}

/** Loads and shows the like summary of [toUser] in the fragment's scope. */
@Suppress("FunctionName")
internal fun UserLikeDetailsBlock(
    fragment: BaseChatFragment,
    toUser: EMChatOneToOneEntity.MembersBean
): suspend CoroutineScope.() -> Unit = { fragment.fetchAndShowUserLikeDetails(toUser) }

/** Ends the five minutes during which a given like stays highlighted. */
internal class UserLikeExpiryRunnable(private val fragment: BaseChatFragment) : Runnable {
    override fun run() {
        fragment.imageLike.setCompoundDrawables(R.drawable.ic_chat_like_checked)
        fragment.imageLike.isChecked = false
    }
}
