/*
 * Function object that maps an EMConversation to its conversation ID, for use anywhere an
 * (EMConversation) -> String is expected.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import com.hyphenate.chat.EMConversation

internal object ConversationIdSelector : (EMConversation) -> String {

    override fun invoke(conversation: EMConversation): String {
        return conversation.conversationId()
    }
}
