package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType

/**
 * imMessage under the argument names the card and board shares use: content is the message text, type (or
 * messageType) its kind, extras (or data) its parameters (null values left out), callback the WeChat share.
 */
fun imMessage(
    context: Context,
    title: String = "分享",
    content: String,
    type: MessageType? = null,
    messageType: MessageType? = null,
    extras: Map<String, Any?>? = null,
    data: Map<String, Any?>? = null,
    callback: (suspend () -> Unit)? = null
) = imMessage(
    context, title, message = content,
    customType = type ?: messageType ?: throw IllegalArgumentException("imMessage: no message type"),
    customParameters = (extras ?: data).orEmpty().filterValues { it != null }.mapValues { it.value!! },
    shareToWechat = callback
)
