package com.renbeno.wireless.patient.mvp.ui.messages

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.utils.Token
import org.json.JSONArray
import org.json.JSONObject

// Removes the message locally and notifies the other side with a Recall custom message.
internal fun EMMessage.recall(): EMConversation? {
    val conversation = conversation()
    if (conversation != null) {
        conversation.removeMessage(msgId)
        val url = "https://api.clinic.example/messageRecall?conversationId=${conversation.conversationId()}" +
                "&messageId=$msgId"
        conversation.sendCustomMessage(
            content = "撤回一条消息",
            messageType = MessageType.Recall,
            uri = url,
            parameters = mapOf(
                "content" to (this.body as? EMTextMessageBody)?.message.orEmpty(),
                "conversationId" to conversation.conversationId(),
                "messageId" to this.msgId,
                "name" to CurrentUser.userName
            )
        )
    }
    return conversation
}

internal fun EMMessage.onRecall() {
    val customType = this.customType()
    when (customType) {
        MessageType.Recall -> {
            val params = this.customParameters()
            conversation()?.run {
                removeMessage(params.optString("messageId"))
                markMessageAsRead(this@onRecall.msgId)
            }
        }
        else -> {
        }
    }
}

internal fun EMMessage.customParameters(): JSONObject {
    try {
        return getJSONObjectAttribute("customParameter")
    } catch (e: Exception) {
    }
    return JSONObject()
}

internal fun EMMessage.customType(): MessageType {
    when (this.type) {
        EMMessage.Type.TXT -> {
            if (getIntAttribute("customType", 0) > 0) {
                val str = getStringAttribute("customType", "0")
                return str.toInt().run(MessageType::valueOf)
            }
            return MessageType.Text
        }
        EMMessage.Type.VOICE -> return MessageType.Voice
        EMMessage.Type.VIDEO -> return MessageType.Video
        EMMessage.Type.IMAGE -> return MessageType.Image
        EMMessage.Type.FILE -> return MessageType.File
        EMMessage.Type.LOCATION -> return MessageType.Location
        else -> Unit
    }
    return MessageType.Unknown
}

internal fun EMMessage.conversation(): EMConversation? = EMClient.getInstance().chatManager().getConversation(
    this.conversationId(),
    when (this.chatType) {
        EMMessage.ChatType.Chat -> EMConversation.EMConversationType.Chat
        EMMessage.ChatType.GroupChat -> EMConversation.EMConversationType.GroupChat
        EMMessage.ChatType.ChatRoom -> EMConversation.EMConversationType.ChatRoom
        else -> EMConversation.EMConversationType.GroupChat
    }
)

internal fun EMConversation.sendCustomMessage(
    content: String,
    messageType: MessageType,
    uri: String = "",
    parameters: Map<String, Any?> = emptyMap(),
    fields: Array<String> = emptyArray(),
    onError: (code: Int, error: String?) -> Unit = { _, _ -> Unit },
    onSuccess: () -> Unit = { Unit }
) {
    val chatType = when (this.type) {
        EMConversation.EMConversationType.Chat -> EMMessage.ChatType.Chat
        EMConversation.EMConversationType.ChatRoom -> EMMessage.ChatType.ChatRoom
        else -> EMMessage.ChatType.GroupChat
    }
    val message = EMMessage.createTxtSendMessage(content, this.conversationId()).apply {
        this.chatType = chatType
        setAttribute("customType", messageType.type.toString())
        val json = JSONObject()
        json.put("content", content)
        json.put("title", content)
        json.put("fields", JSONArray().apply {
            fields.forEach {
                this.put(it)
            }
        })
        parameters.forEach {
            json.put(it.key, it.value)
        }
        json.put("uri", uri)
        setAttribute("customParameter", json)
        val apns = JSONObject()
        apns.put("em_push_channel_id", "renbeno_message_notifications")
        apns.put("em_push_name", "新消息")
        apns.put("em_push_content", content)
        apns.put("em_huawei_push_badge_class", "com.renbeno.wireless.patient.mvp.ui.main.SplashActivity")
        setAttribute("em_apns_ext", apns)
        setAttribute("avatarUrl", Token.userAvatar)
        setAttribute("nameStr", Token.userName)
        setAttribute("userType", Token.userType)
        setAttribute("userID", Token.userId)
        setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() = onSuccess()
            override fun onError(code: Int, error: String?) = onError(code, error)
            override fun onProgress(progress: Int, status: String?) = Unit
        })
    }
    EMClient.getInstance().chatManager().sendMessage(message)
}

internal fun EMConversation.readAllMessage() {
    this.markAllMessagesAsRead()
}
