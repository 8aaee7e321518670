/*
 * Handles taps on the like control in a one-to-one chat. If the control is already checked, it
 * shows a cooldown popup at most once, guarded by a flag in the default MMKV store. Otherwise it
 * starts the like request in a fragment coroutine and, at the same time, plays the Lottie
 * animation. After a reward comes back, it reloads the like details and sends a like text message.
 * On failure it reloads the details and shows a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.hyphenate.chat.EMMessage
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ChatLikeClickListener(
    private val fragment: BaseChatFragment,
    private val toUser: EMChatOneToOneEntity.MembersBean,
    private val animationLike: LottieAnimationView,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // This listener only reads the checked state and never sets it itself.
        if (fragment.imageLike.isChecked) {
            // Already liked: explain the cooldown only once
            if (!MMKV.defaultMMKV().getBoolean(KEY_CHAT_LIKE_POPUP, false)) {
                // The flag is stored before the popup is shown, so later taps skip it even if this
                // popup is dismissed without confirming.
                MMKV.defaultMMKV().putBoolean(KEY_CHAT_LIKE_POPUP, true)
                fragment.requireContext().showMessagePopup(
                    message = "5分钟后才能再次点赞哦",
                    confirmText = "我知道了",
                    singleButton = true,
                )
            }
        } else {
            fragment.launch {
                val service = fragment.requireContext().apiService()
                val result = try {
                    // Any exception, including one from converting the userId, is caught below,
                    // logged and turned into a failure result.
                    val response = service.addUserLike(toUser.userId.toLong())
                    if (response.succeeded) {
                        // A successful response without data becomes a complete result, and the
                        // success branch below ignores that case.
                        if (response.data != null) {
                            Result.success(response.data!!, response.message)
                        } else {
                            Result.complete(response.message)
                        }
                    } else {
                        Result.failure(response.message)
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                if (result is Result.Success) {
                    val rewardCoin = result.data
                    // Only a non-null reward refreshes the details and sends the chat message;
                    // otherwise nothing visible happens here.
                    if (rewardCoin != null) {
                        fragment.loadUserLikeDetails(toUser)
                        // The message carries the string "false" under isAllowedRecall.
                        fragment.sendMessage(EMMessage.createTxtSendMessage("真棒，为你点赞+1\u2764\ufe0f\ufe0f", fragment.conversationId).apply {
                            setAttribute("isAllowedRecall", "false")
                        })
                    }
                }
                // This handles both a failure reported by the server and one built from a caught
                // exception, so the details are reloaded either way.
                result.failed {
                    fragment.loadUserLikeDetails(toUser)
                    fragment.toast(it.message)
                }
            }
            // The animation starts right away and does not wait for the request, so the checked
            // icon appears even if the like later fails.
            animationLike.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    fragment.imageLike.setCompoundDrawables(R.drawable.ic_chat_like_checked_all)
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Hiding the view at the end puts it back to gone once it has played.
                    animationLike.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animationLike.visibility = View.VISIBLE
            animationLike.playAnimation()
        }
    }

    private companion object {
        const val KEY_CHAT_LIKE_POPUP = "chatLikePopup"
    }
}
