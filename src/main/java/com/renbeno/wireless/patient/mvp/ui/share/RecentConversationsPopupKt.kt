/*
 * Sends a chat share message to chosen friends or recent conversations picked in a popup.
 * imMessage opens the popup through showSharedFriendsPopup and supplies two callbacks. Each
 * callback makes one apiService imMessage call with the same message, JSON-encoded
 * customParameters and custom type; they differ only in whether recipients go as user ids or as
 * conversation ids. The response, or a thrown exception, becomes a Result that drives a success or
 * error toast.
 */
package com.renbeno.wireless.patient.mvp.ui.share

import android.content.Context

import com.google.gson.GsonBuilder
import com.hyphenate.chat.EMConversation
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType

import timber.log.Timber

/**
 * enableComplexMapKeySerialization only changes output for non-string map keys, so the String keys
 * of customParameters still produce an ordinary JSON object.
 */
private val gson = GsonBuilder().enableComplexMapKeySerialization().create()

fun imMessage(
    context: Context,
    title: String = "分享",
    moreSelectionMode: Boolean = true,
    message: String,
    customType: MessageType,
    customParameters: Map<String, Any>,
    shareToWechat: (suspend () -> Unit)? = null) {
    // Neither callback uses the String receiver its type provides; both read the message,
    // customType and customParameters captured from imMessage.
    showSharedFriendsPopup(
            context,
            title,
            moreSelectionMode,
            shareToWechat,
            shareToUsers = { friends ->
                val service = apiService(context)
                val result = try {
                    // Selected users are sent as their ids joined by commas, so ids 12 and 34
                    // become "12,34".
                    val response = service.imMessage(
                            friends.joinToString(",") { it.id.toString() },
                            message = message,
                            custom_parameters = gson.toJson(customParameters),
                            custom_type = customType.type
                    )
                    // A successful response yields success when data is present, or complete with
                    // the server message when data is null; any other response yields failure. The
                    // Result is then passed to completed, whose block toasts success, and to
                    // failed, whose block toasts the error message.
                    if (response.succeeded) {
                        if (response.data != null) {
                            Result.success(response.data!!, response.message)
                        } else {
                            Result.complete(response.message)
                        }
                    } else {
                        Result.failure(response.message)
                    }
                } catch (e: Exception) {
                    // A thrown exception is logged under the OkHttp tag and turned into a failure,
                    // so it reaches the same toast handling as an unsuccessful response.
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                failed(completed(result) { toast(context, "分享成功") }) { err -> toast(context, err.message) }
            },
            shareToConversations = { conversations ->
                val service = apiService(context)
                val result = try {
                    // Same request and Result mapping as the users callback, but recipients are
                    // each conversation's conversationId joined by commas.
                    val response = service.imMessage(
                            conversationIds = conversations.joinToString(",") { it.conversationId() },
                            message = message,
                            custom_parameters = gson.toJson(customParameters),
                            custom_type = customType.type
                    )
                    if (response.succeeded) {
                        if (response.data != null) {
                            Result.success(response.data!!, response.message)
                        } else {
                            Result.complete(response.message)
                        }
                    } else {
                        Result.failure(response.message)
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                failed(completed(result) { toast(context, "分享成功") }) { err -> toast(context, err.message) }
            })
}

/**
 * Unlike the goods share helper, the conversation callback here also takes a String receiver.
 */
fun showSharedFriendsPopup(
    context: Context,
    title: String = "分享",
    moreSelectionMode: Boolean = true,
    shareToWechat: (suspend () -> Unit)? = null,
    shareToUsers: (suspend String.(List<SimpleUserInfo>) -> Unit)?,
    shareToConversations: suspend String.(List<EMConversation>) -> Unit) {
    val view = XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .asCustom(RecentConversationsPopup(context, title, moreSelectionMode, shareToWechat, shareToUsers, shareToConversations))
    view.focusAndProcessBackPress()
    view.show()
}
