/*
 * Keeps the fragment, target member and view; invoking it suspends while the fragment shares that
 * member to WeChat using the view's context.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

internal class ShareToWechatAction(
    private val fragment: BaseChatFragment,
    private val toUser: EMChatOneToOneEntity.MembersBean,
    private val view: View,
) {

    suspend operator fun invoke() {
        fragment.shareUserToWechat(view.context, toUser)
    }
}
