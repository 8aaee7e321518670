/*
 * Shares the chat partner's user card when tapped. A friend-picker popup opens, and once members
 * are chosen it calls shareUserCard with the partner's userId, null, and the chosen member IDs.
 * The response becomes a Result: a success carrying data, a completion when the data is null, or a
 * failure with the server's message. Any thrown exception is logged and turned into a failure. A
 * centered toast then reports either success or the failure message. The popup's group and system
 * callbacks do nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatUserEntity
import com.renbeno.wireless.patient.mvp.ui.share.showSharedFriendsPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import timber.log.Timber

class ShareCardClickListener(
    private val fragment: BaseChatFragment,
    private val toUser: EMChatOneToOneEntity.MembersBean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context

        showSharedFriendsPopup(
            context,
            title = "分享名片",
            onGroupClick = { },
            onSystemClick = { _ -> },
        ) { members ->
            val service = context.apiService()
            val result = try {
                // Chosen members are sent as one comma-joined string of memberId values; for
                // example, picks with IDs a and b send "a,b".
                val response = service
                    .shareUserCard(
                        toUser.userId,
                        null,
                        members.joinToString(separator = ",", transform = EMChatUserEntity::memberId),
                    )

                if (response.succeeded) {
                    // A successful response with null data falls back to Result.complete, so it
                    // still counts as done rather than as a failure.
                    response.data?.let {
                        Result.success(it, message = response.message)
                    } ?: Result.complete(message = response.message)
                } else {
                    Result.failure(message = response.message)
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(exception = e)
            }

            result.completed {
                showCenterToast("分享成功")
            }.failed {
                // The toast shows the server's failure message, or the message of whatever
                // Result.failure built from the caught exception.
                showCenterToast(it.message)
            }
        }
    }
}
