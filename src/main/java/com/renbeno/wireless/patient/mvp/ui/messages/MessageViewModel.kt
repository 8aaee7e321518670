/*
 * Extensions on the Hyphenate IM types send and read back custom text messages: the kind travels
 * in a customType attribute and the payload in a customParameter JSON attribute. sendCustomMessage
 * writes both, and customType and customParameters read them back. Recall removes a message
 * locally, then sends a Recall custom message that names the removed id. onRecall deletes that id
 * from the matching conversation. The view model loads local conversations on IO, joins them with
 * server user info, deletes remind messages through the API, and pages event-remind and new-member
 * lists.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import androidx.lifecycle.viewModelScope
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.utils.Token
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.launch

// Removes the message locally and notifies the other side with a Recall custom message.
internal fun EMMessage.recall(): EMConversation? {
    // When no conversation is found, nothing is removed or sent, and null is returned.
    val conversation = conversation()
    if (conversation != null) {
        // The local copy is removed before the notice is sent and no onError is passed, so it
        // stays removed even if sending fails.
        conversation.removeMessage(msgId)
        val url = "https://api.clinic.example/messageRecall?conversationId=${conversation.conversationId()}" +
                "&messageId=$msgId"
        // These parameters go into the customParameter JSON. Because "content" is put after the
        // notice text, the JSON content becomes the recalled text (empty for non-text bodies),
        // while the message body stays the notice. onRecall reads messageId from here.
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

/**
 * Only Recall messages act. Every other type falls into the empty branch and is ignored.
 */
internal fun EMMessage.onRecall() {
    val customType = this.customType()
    when (customType) {
        MessageType.Recall -> {
            val params = this.customParameters()
            conversation()?.run {
                // The recalled message named in the parameters is removed, and the recall notice
                // itself is marked read.
                removeMessage(params.optString("messageId"))
                markMessageAsRead(this@onRecall.msgId)
            }
        }
        else -> {
        }
    }
}

/**
 * Any exception while reading the attribute yields a new empty JSONObject, so callers can use opt
 * getters without checking for null.
 */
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
            // sendCustomMessage stores the type as a decimal string, so the string is tried first.
            // If it is absent or not an integer, the int attribute is read with a default of 0.
            // For example, "7" gives 7, and no attribute at all gives 0.
            val customType = getStringAttribute("customType", null)?.toIntOrNull() ?: getIntAttribute("customType", 0)
            // Only positive values go through MessageType.valueOf. A value of 0 or below means
            // plain text.
            if (customType > 0) {
                return customType.run(MessageType::valueOf)
            }
            return MessageType.Text
        }
        // Non-text bodies are classified by body type alone, and any customType attribute on them
        // is ignored.
        EMMessage.Type.VOICE -> return MessageType.Voice
        EMMessage.Type.VIDEO -> return MessageType.Video
        EMMessage.Type.IMAGE -> return MessageType.Image
        EMMessage.Type.FILE -> return MessageType.File
        EMMessage.Type.LOCATION -> return MessageType.Location
        else -> Unit
    }
    // Any other body type ends up here as Unknown.
    return MessageType.Unknown
}

/**
 * The message's chat type picks the conversation type. Anything unmatched is looked up as
 * GroupChat.
 */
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
    // This is the inverse of conversation(). Chat and ChatRoom map directly, and every other
    // conversation type is sent as GroupChat.
    val chatType = when (this.type) {
        EMConversation.EMConversationType.Chat -> EMMessage.ChatType.Chat
        EMConversation.EMConversationType.ChatRoom -> EMMessage.ChatType.ChatRoom
        else -> EMMessage.ChatType.GroupChat
    }
    val message = EMMessage.createTxtSendMessage(content, this.conversationId()).apply {
        this.chatType = chatType
        // The type is stored as a string, which is the form customType() tries first.
        setAttribute("customType", messageType.type.toString())
        // The JSON always holds content, title, fields and uri. Parameters are put after content,
        // title and fields, so a parameter with one of those names replaces it. uri is put last
        // and wins over any "uri" parameter. With org.json, a null parameter value removes the key
        // instead of storing null.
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
        // This is the push extension: the notification shows the message content under a fixed
        // title and channel.
        val apns = JSONObject()
        apns.put("em_push_channel_id", "renbeno_message_notifications")
        apns.put("em_push_name", "新消息")
        apns.put("em_push_content", content)
        apns.put("em_huawei_push_badge_class", "com.renbeno.wireless.patient.mvp.ui.main.SplashActivity")
        setAttribute("em_apns_ext", apns)
        // Sender profile values from Token are attached to every message sent through this
        // function.
        setAttribute("avatarUrl", Token.userAvatar)
        setAttribute("nameStr", Token.userName)
        setAttribute("userType", Token.userType)
        setAttribute("userID", Token.userId)
        // The callback is set before sendMessage below, so the outcome reaches onSuccess or
        // onError. Progress is ignored.
        setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() = onSuccess()
            override fun onError(code: Int, error: String?) = onError(code, error)
            override fun onProgress(progress: Int, status: String?) = Unit
        })
    }
    EMClient.getInstance().chatManager().sendMessage(message)
}

/** The same custom message, in the argument names the consultation screens use. */
internal fun EMConversation.sendCustomMessage(
    type: MessageType,
    bodyContent: String,
    url: String = "",
    expandContent: Map<String, Any?> = emptyMap(),
    expandDesc: Array<String> = emptyArray(),
    onError: (code: Int, error: String?) -> Unit = { _, _ -> Unit },
    onSuccess: () -> Unit = { Unit }
) = sendCustomMessage(bodyContent, type, url, expandContent, expandDesc, onError, onSuccess)

internal fun EMConversation.readAllMessage() {
    this.markAllMessagesAsRead()
}

/**
 * Conversations of the Messages tab (local IM conversations joined with the server's user info)
 * and the event-remind messages with their deletion.
 */
class MessageViewModel(application: android.app.Application) : androidx.lifecycle.AndroidViewModel(application) {

    /**
     * Lazy, so the service is built from the application on first use.
     */
    private val apiService by lazy {
        com.renbeno.wireless.patient.mvp.model.api.service.apiService(getApplication<android.app.Application>())
    }

    private val _chatConversations = androidx.lifecycle.MutableLiveData<List<IMMessageInfoData>>()
    val chatConversations: androidx.lifecycle.LiveData<List<IMMessageInfoData>> = _chatConversations

    /** Reloads the local conversations (newest last message first) and the user info of each. */
    fun chatConversations() {
        // The SDK load and scan run on IO. Only conversations with at least one message are kept,
        // and those without a last message sort as time 0, which puts them at the end.
        viewModelScope.launch {
            val conversations = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                val chatManager = EMClient.getInstance().chatManager()
                chatManager.loadAllConversations()
                chatManager.allConversations.values
                    .filter { it.allMsgCount > 0 }
                    .sortedByDescending { it.lastMessage?.msgTime ?: 0L }
            }
            // All ids go in one request, comma-joined, for example "a,b". The request is skipped
            // when there are no conversations. On failure the error is logged and the list stays
            // empty, so conversations still show without user info.
            val users = if (conversations.isEmpty()) emptyList() else try {
                apiService.emUserInfoByImIds(conversations.joinToString(",") { it.conversationId() }).data.orEmpty()
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                emptyList()
            }
            // Setting value directly works here because viewModelScope resumes on the main
            // dispatcher after withContext.
            _chatConversations.value = conversations.map { conversation ->
                val id = conversation.conversationId()
                // A group id match comes first. Otherwise the IM name is converted to a user id
                // and matched on id. If neither matches, userInfo is null.
                val userInfo = users.firstOrNull { it.chatGroupId == id }
                    ?: com.renbeno.wireless.patient.utils.InstantMessagingUtil.convertImUserNameToUserId(id)
                        ?.let { userId -> users.firstOrNull { it.id == userId } }
                IMMessageInfoData(userInfo, conversation, conversation.lastMessage)
            }
        }
    }

    private val _deleteMessage = androidx.lifecycle.MutableLiveData<com.renbeno.service.api.Result<Pair<Int, Int>>>()

    /** Result of [deleteMessage]: the list position and the id of the deleted message. */
    val deleteMessage: androidx.lifecycle.LiveData<com.renbeno.service.api.Result<Pair<Int, Int>>> = _deleteMessage

    fun deleteMessage(position: Int, messageId: Int) {
        viewModelScope.launch {
            // Loading is emitted first, followed by exactly one success or failure. The position
            // is echoed back so the list row can be removed.
            _deleteMessage.value = com.renbeno.service.api.Result.loading()
            _deleteMessage.value = try {
                val response = apiService.deleteMessages(messageId.toString())
                if (response.succeeded) com.renbeno.service.api.Result.success(position to messageId, response.message)
                else com.renbeno.service.api.Result.failure(response.message, response.code)
            } catch (e: Exception) {
                // Exceptions become a failure result and do not escape the coroutine.
                com.renbeno.service.api.Result.failure(e)
            }
        }
    }

    /** Paged event-remind messages, pages numbered from 1. */
    val eventRemindMessages: androidx.lifecycle.LiveData<com.renbeno.core.libs.paging.Listing<com.renbeno.wireless.patient.mvp.model.messages.EventRemindMessage>> =
        com.renbeno.core.libs.paging.PageKeyedListing<Int, com.renbeno.wireless.patient.mvp.model.messages.EventRemindMessage>(
            requestedLoadSize = 20, enablePlaceholders = false, initialLoadKey = 1
        ) { params, callback ->
            viewModelScope.launch {
                // The key is the page number. Errors are logged and treated as an empty page,
                // which also ends paging.
                val list = try {
                    apiService.eventRemindMessages(params.key, params.requestedLoadSize).data?.list.orEmpty()
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                    emptyList()
                }
                // A non-empty page asks for the next one. For example, page 3 with 20 items leads
                // to key 4, and an empty page 4 gives null, which stops loading.
                callback.onResult(list, if (list.isEmpty()) null else params.key + 1)
            }
        }

    /** Paged new-member messages, pages numbered from 1. */
    val newMemberMessages: androidx.lifecycle.LiveData<com.renbeno.core.libs.paging.Listing<com.renbeno.wireless.patient.mvp.model.messages.NewMemberMessage>> =
        com.renbeno.core.libs.paging.PageKeyedListing<Int, com.renbeno.wireless.patient.mvp.model.messages.NewMemberMessage>(
            requestedLoadSize = 20, enablePlaceholders = false, initialLoadKey = 1
        ) { params, callback ->
            viewModelScope.launch {
                // This follows the same paging rule as the event-remind list: errors count as an
                // empty page.
                val list = try {
                    apiService.newMemberMessages(params.key, params.requestedLoadSize).data?.list.orEmpty()
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                    emptyList()
                }
                // The next key is key + 1 while pages have items, and null after the first empty
                // page.
                callback.onResult(list, if (list.isEmpty()) null else params.key + 1)
            }
        }
}
