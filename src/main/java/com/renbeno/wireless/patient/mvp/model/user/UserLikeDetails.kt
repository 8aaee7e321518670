/*
 * Like totals for a user, with the optional most recent like nested as its own record.
 */
package com.renbeno.wireless.patient.mvp.model.user

data class UserLikeDetails(
        val count: Int,
        val latestLike: LatestLike? = null,
        val userLikeCount: Int
) {
    data class LatestLike(
            val gmtCreated: Long,
            val id: Int,
            val likeUserId: Int,
            val userId: Int
    )
}
