package com.renbeno.wireless.patient.mvp.ui.chat

import com.hyphenate.chat.EMMessage
import com.renbeno.wireless.patient.mvp.ui.messages.customType

/**
 * Received messages use the receive row type. Every other direction uses the sent row type.
 */
internal fun EMMessage.getCustomChatRowType(): Int {
    val type = customType()

    return if (direct() == EMMessage.Direct.RECEIVE) {
        type.directReceiveRowType
    } else {
        type.directSentRowType
    }
}
