/*
 * Models a moment comment with its nested replies. Each type carries a DiffUtil callback that
 * matches items by id and compares contents by data-class equality, which also compares the
 * replies list element by element.
 */
package com.renbeno.wireless.patient.mvp.model.moments

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.utils.ImageUrl

data class MomentComment(
    val avatar: ImageUrl,
    val content: String,
    val createTime: Long,
    val id: Long,
    val like: Boolean,
    val likeCount: Int,
    val momentId: Long,
    val nickname: String,
    val replies: MutableList<Reply> = mutableListOf(),
    val replyCount: Int,
    val userId: Long,
    val userType: Int
) {

    /**
     * An edited comment keeps its id, so it is rebound in place as a content change rather than
     * removed and reinserted.
     */
    object Diff : DiffUtil.ItemCallback<MomentComment>() {
        override fun areItemsTheSame(oldItem: MomentComment, newItem: MomentComment): Boolean =
            oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: MomentComment, newItem: MomentComment): Boolean =
            oldItem == newItem
    }

    data class Reply(
        val commentId: Long,
        val content: String,
        val createTime: Long,
        val fromUserAvatar: ImageUrl,
        val fromUserId: Long,
        val fromUserNickname: String,
        val fromUserType: Int,
        val id: Long,
        val toUserAvatar: ImageUrl,
        val toUserId: Long,
        val toUserNickname: String,
        val toUserType: Int
    ) {
        object Diff : DiffUtil.ItemCallback<Reply>() {
            override fun areItemsTheSame(oldItem: Reply, newItem: Reply): Boolean =
                oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Reply, newItem: Reply): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Body properties sit outside equals, hashCode and copy, so changing only pageNum or showEnd
     * leaves areContentsTheSame true, and copy resets both to 0 and false.
     */
    var pageNum: Int = 0
    var showEnd: Boolean = false
}
