/*
 * Loads like statistics for the other user in a one-to-one chat and draws them into the fragment's
 * like views. The fragment's like views must already be bound.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import androidx.core.view.isVisible

import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.user.UserLikeDetails

import timber.log.Timber

/**
 * Maps the response into Result in the same way as the share call, logging exceptions under the
 * OkHttp tag. Only a success with data updates the views, so failures and empty responses leave
 * them unchanged.
 */
internal suspend fun BaseChatFragment.fetchAndShowUserLikeDetails(toUser: EMChatOneToOneEntity.MembersBean) {
    val service = requireContext().apiService()
    val userLikeDetails: Result<UserLikeDetails> = try {
        val response = service.userLikeDetails(toUser.userId.toLong())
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
    when (userLikeDetails) {
        is Result.Success -> {
            userLikeDetails.data?.let {
                textUserLikeCount.isVisible = it.userLikeCount > 0
                textUserLikeCount.text = "+${it.userLikeCount}"

                // A count of zero shows a text label instead of the number.
                textLikeCount.text = if (it.count > 0) it.count.toString() else "点赞"

                val latestLike = it.latestLike
                // Three states: a like within the last five minutes is checked with the full icon,
                // an older like keeps a checked icon but is unchecked, and no like shows the
                // normal icon.
                if (it.userLikeCount > 0 && latestLike != null) {
                    // A like stays highlighted for five minutes after it was given
                    if (latestLike.gmtCreated + 5 * 60 * 1000 > System.currentTimeMillis()) {
                        imageLike.setCompoundDrawables(R.drawable.ic_chat_like_checked_all)
                        imageLike.isChecked = true

                        val userLikeExpiryRunnable = UserLikeExpiryRunnable(this)
                        // The expiry runs when the five minutes end. For example, a like given
                        // 60,000 ms ago schedules it after 240,000 ms.
                        imageLike.postDelayed(
                                userLikeExpiryRunnable, latestLike.gmtCreated + 5 * 60 * 1000 - System.currentTimeMillis()
                        )
                    } else {
                        imageLike.setCompoundDrawables(R.drawable.ic_chat_like_checked)
                        imageLike.isChecked = false
                    }
                } else {
                    imageLike.setCompoundDrawables(R.drawable.ic_chat_like_normal)
                    imageLike.isChecked = false
                }
            }
        }
    }
}
