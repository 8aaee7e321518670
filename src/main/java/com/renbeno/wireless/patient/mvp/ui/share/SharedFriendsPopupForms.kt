package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context
import com.hyphenate.chat.EMConversation
import com.renbeno.wireless.patient.mvp.model.entity.EMChatUserEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo

/**
 * showSharedFriendsPopup under the other argument names some screens use: onShareToFriends or onSystemClick share to
 * users, onShareToGroups to conversations, onGroupClick to WeChat; the trailing lambda gets the chosen conversations
 * as chat members (memberId = conversation id).
 */
fun showSharedFriendsPopup(
    context: Context,
    title: String = "分享",
    moreSelectionMode: Boolean = true,
    onShareToFriends: suspend (List<SimpleUserInfo>) -> Unit = {},
    onShareToGroups: (suspend String.(List<EMConversation>) -> Unit)? = null,
    onGroupClick: (suspend () -> Unit)? = null,
    onSystemClick: (suspend (List<SimpleUserInfo>) -> Unit)? = null,
    onShare: suspend (List<EMChatUserEntity>) -> Unit = {}
) = showSharedFriendsPopup(context, title, moreSelectionMode, onGroupClick, { (onSystemClick ?: onShareToFriends)(it) },
    onShareToGroups ?: { onShare(it.map { conversation -> EMChatUserEntity(conversation.conversationId()) }) })

/**
 * The form on a context: shareCard shares to WeChat, shareGroup or imcallback to users (the receiver is the message
 * typed in the send popup), shareSession or imGroupIdcallback to conversations (the same receiver).
 */
fun Context.showSharedFriendsPopup(
    title: String = "分享",
    shareCard: (suspend () -> Any?)? = null,
    shareGroup: (suspend String.(List<SimpleUserInfo>) -> Unit)? = null,
    imcallback: (suspend String.(List<SimpleUserInfo>) -> Unit)? = null,
    shareSession: (suspend String.(List<EMConversation>) -> Unit)? = null,
    imGroupIdcallback: (suspend String.(List<EMConversation>) -> Unit)? = null
) = showSharedFriendsPopup(
    this, title, true, shareCard?.let { card -> suspend { card(); Unit } }, shareGroup ?: imcallback,
    shareSession ?: imGroupIdcallback ?: {}
)
