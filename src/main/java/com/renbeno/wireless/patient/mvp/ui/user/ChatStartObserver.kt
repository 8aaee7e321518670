/*
 * Reacts to the result of opening a one-to-one chat from the user profile screen. Each emitted
 * value is cast to a Result of EMChatOneToOneEntity. Its loading state is passed to the activity's
 * loading view. A success with data records a TCAgent event and starts ChatActivity, and a failure
 * shows the error message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.Observer
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity

/**
 * 开启聊天
 */
class ChatStartObserver<T>(private val activity: UserProfileActivity) : Observer<T> {
    override fun onChanged(t: T) {
        (t as Result<EMChatOneToOneEntity>).loading { activity.loading.toggle(it) }
                .onSuccess {
                    // A success without data is ignored, so no event is recorded and no chat
                    // opens.
                    if (it.data != null) {
                        val chat = it.data!!
                        // The event is labelled with the chat's imGroupId as a string.
                        TCAgent.onEvent(activity.applicationContext, "聊天", chat.imGroupId.toString())
                        ChatActivity.startChat(activity, chat)
                    }
                }
                .failed { activity.toast(it.message) }
    }
}
