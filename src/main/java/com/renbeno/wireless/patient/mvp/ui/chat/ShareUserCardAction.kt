/*
 * Sends the target member's card to a list of chosen users through the API and reports the outcome
 * with a centered toast. The response is folded into a Result: success when data is present,
 * complete when it is missing, or failure from the server message or a thrown exception.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.utils.showCenterToast
import timber.log.Timber

internal class ShareUserCardAction(
    private val toUser: EMChatOneToOneEntity.MembersBean,
    private val view: View,
) {

    suspend operator fun invoke(users: List<SimpleUserInfo>) {
        val service = view.context.apiService()
        val result = try {
            // Recipient IDs are joined with commas, so users with ids 3 and 8 give "3,8", and an
            // empty list gives an empty string.
            val response = service.shareUserCard(toUser.userId, users.joinToString(",") { it.id.toString() }, null)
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
        // Both handlers are chained on the same result: the completed handler shows the fixed
        // success text and the failed handler shows the error message.
        result.completed { "分享成功".showCenterToast() }.failed { it.message.showCenterToast() }
    }
}
