/*
 * Bundles a chat contact's profile, conversation and newest message into one list row, with a
 * DiffUtil callback that decides when rows changed.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import androidx.recyclerview.widget.DiffUtil
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo

data class IMMessageInfoData(
        val userInfo: EMessageUserInfo? = null,
        val conversation: EMConversation? = null,
        val latestMessage: EMMessage? = null
) {

    object Diff : DiffUtil.ItemCallback<IMMessageInfoData>() {

        override fun areItemsTheSame(oldItem: IMMessageInfoData, newItem: IMMessageInfoData): Boolean {
            // Identity reuses the full content check, so a row whose latest message differs counts
            // as a different item, not an updated one.
            return areContentsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: IMMessageInfoData, newItem: IMMessageInfoData): Boolean {
            // Both ids null on each side compare equal, so rows without user info or conversation
            // match each other.
            return oldItem.userInfo?.id == newItem.userInfo?.id &&
                    oldItem.conversation?.conversationId() == newItem.conversation?.conversationId() &&
                    oldItem.latestMessage == newItem.latestMessage
        }
    }
}
