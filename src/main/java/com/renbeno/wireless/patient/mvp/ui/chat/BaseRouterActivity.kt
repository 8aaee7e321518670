/*
 * Takes the parent order number from the chat data and fetches that order's chat from the server
 * inside the fragment's lifecycle scope. Only a fetched chat opens the new chat screen and
 * finishes the current activity; every failure ends in a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.utils.showCenterToast
import kotlinx.coroutines.launch
import timber.log.Timber

/** Moves between consultation chats. */
object BaseRouterActivity {

    /**
     * Opens the chat of the expert team's parent order ([EMChatOneToOneEntity.parentOrderNumber])
     * in place of the current chat.
     */
    @JvmStatic
    fun jumpToChatByTeamRacingParent(fragment: Fragment, chatData: EMChatOneToOneEntity) {
        // With no parent order there is nothing to fetch, so the method toasts and returns before
        // any coroutine starts.
        val orderNumber = chatData.parentOrderNumber ?: run {
            showCenterToast("未找到专家团订单")
            return
        }
        // lifecycleScope cancels the request if the fragment is destroyed first.
        fragment.lifecycleScope.launch {
            val chat = try {
                fragment.requireContext().apiService().assistantChat(orderNumber).data
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (chat == null) {
                showCenterToast("发送失败，请重试！")
                return@launch
            }
            ChatActivity.startChat(fragment.requireContext(), chat)
            // The new chat starts before the old activity finishes; if the fragment is detached,
            // activity is null and nothing is finished.
            fragment.activity?.finish()
        }
    }
}
