package com.renbeno.wireless.patient.mvp.ui.chat

import com.blankj.utilcode.util.ActivityUtils
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity as ChatScreen

/** Entry to a private (one-to-one) chat; the chat itself is [ChatScreen]. */
object ChatActivity {

    /**
     * Opens the one-to-one chat with [userId] from the activity in front, creating the chat group
     * on the server if needed. [batchId] is the order the chat belongs to (0 for none).
     */
    @JvmStatic
    fun startPrivate(batchId: Long = 0L, userId: Long) {
        val context = ActivityUtils.getTopActivity() ?: return
        MainScope().launch {
            val chat = try {
                context.apiService().oneToOneChat(userId, batchId).data
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (chat == null) showCenterToast("会话创建失败，请稍后再试")
            else ChatScreen.startChat(context, chat)
        }
    }
}
