/*
 * Shows a moment's comments as a paged list, each with its own nested replies list. It gets its
 * data from an EventDelegate, which pairs each action method with a LiveData of results. The init
 * block observes those results for as long as the delegated lifecycle lasts. setMoment starts the
 * load, and tapping a row stores a reply target. comment() then either replies to that target or
 * posts a new comment; on success it refreshes, clears the target and calls onCommentSuccess.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_moment_comment.*

class CommentsAdapter(
        private val eventDelegate: EventDelegate,
        lifecycleOwner: LifecycleOwner,
        private val onComment: (MomentComment) -> Unit,
        private val onReply: (MomentComment.Reply) -> Unit,
        private val onCommentSuccess: () -> Unit
) : PagedListAdapter<MomentComment, CommentsAdapter.ViewHolder>(MomentComment.Diff),
        LifecycleOwner by lifecycleOwner {
    // `this` is passed as the LifecycleOwner, which delegates to the constructor's lifecycleOwner.
    // All these observers are therefore tied to that owner's lifecycle.
    init {
        // A successful delete removes the entry whose id matches from the current listing's list.
        // Any failure is shown as a toast.
        eventDelegate.deleteComment.observe(this) {
            if (it is Result.Success) {
                // A success carrying null data does nothing.
                it.data?.let { comment ->
                    eventDelegate.momentComments.value?.list?.removeAll { e -> comment.id == e.id }
                }
            }
            it.failed {
                recyclerView?.context?.toast(it.message)
            }
        }
        // A successful like returns the updated comment, which replaces the entry with the same
        // id.
        eventDelegate.likeComment.observe(this) {
            if (it is Result.Success) {
                it.data?.let { comment ->
                    eventDelegate.momentComments.value?.list?.replace(comment) { e -> comment.id == e.id }
                }
            }
            it.failed {
                recyclerView?.context?.toast(it.message)
            }
        }
        // switchMap follows the pagedList of whichever Listing was published last, so each new
        // momentComments call swaps the source being diffed with MomentComment.Diff.
        eventDelegate.momentComments.switchMap {
            it.pagedList
        }.observe(this) {
            submitList(it)
        }

        // Loading more replies returns the whole comment, which replaces the old entry by id so
        // its replies list grows.
        eventDelegate.commentReplies.observe(this) {
            if (it is Result.Success) {
                it.data?.let { comment ->
                    eventDelegate.momentComments.value?.list?.replace(comment) { e -> e.id == comment.id }
                }
            }
            it.failed {
                recyclerView?.context?.toast(it.message)
            }
        }

        eventDelegate.comment.observe(this) {
            if (it is Result.Success) {
                // The returned Long is passed to momentComments, which reloads the listing.
                it.data?.let { id ->
                    eventDelegate.momentComments(id)
                    clearToUserId()
                    onCommentSuccess()
                }
            }
            it.failed {
                recyclerView?.context?.toast(it.message)
            }
        }
        eventDelegate.reply.observe(this) {
            if (it is Result.Success) {
                // A new reply triggers commentReplies for its comment, so the observer above
                // refreshes that row.
                it.data?.let { comment ->
                    eventDelegate.commentReplies(comment)
                    clearToUserId()
                    onCommentSuccess()
                }
            }
            it.failed {
                recyclerView?.context?.toast(it.message)
            }

        }
    }

    // comment and toUserId together form the reply target, and -1 means none is set. momentId
    // stays 0 until setMoment runs.
    private var comment: MomentComment? = null
    private var toUserId: Long = -1
    private var momentId: Long = 0

    // Cleared on detach; null while unset, so a failure then shows no message.
    private var recyclerView: RecyclerView? = null

    fun setMoment(moment: Moment) {
        momentId = moment.id
        eventDelegate.momentComments(moment.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Tapping a comment targets its author. Tapping a reply targets that reply's author.
        return ViewHolder(parent, this, eventDelegate, {
            comment = it
            toUserId = it.userId
            onComment(it)
        }) { comment, reply ->
            this.comment = comment
            toUserId = reply.fromUserId
            onReply(reply)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder; bind then changes nothing.
        holder.bind(getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }


    // Replies to the selected comment when a target user is set, otherwise comments on the moment.
    fun comment(content: String) {
        // Both parts of the target must be set. For example, tapping a comment by user 42 makes
        // the next call reply(comment, 42, content); after clearToUserId it posts to momentId
        // instead.
        if (comment != null && toUserId != -1L) {
            eventDelegate.reply(comment!!, toUserId, content)
        } else {
            eventDelegate.comment(momentId, content)
        }
    }

    fun clearToUserId() {
        comment = null
        toUserId = -1L
    }

    // LayoutContainer with containerView set to itemView lets the synthetic view properties look
    // up and cache views inside this row.
    class ViewHolder(parent: ViewGroup, private val lifecycleOwner: LifecycleOwner, private val eventDelegate: EventDelegate, private val onComment: (MomentComment) -> Unit, private val onReply: (MomentComment, MomentComment.Reply) -> Unit) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_moment_comment)), LayoutContainer {
        override val containerView: View? = itemView

        fun bind(item: MomentComment?): MomentComment? {
            if (item == null)
                return null

            tv_comment_name.text = item.nickname
            tv_comment_content.text = item.content
            tv_comment_like_num.text = item.likeCount.toString()
            // The like count is hidden when it is zero.
            tv_comment_like_num.visibility = if (item.likeCount > 0) View.VISIBLE else View.GONE
            iv_comment_like.isEnabled = item.like
            tv_comment_time.text = TimeUtils.getFriendlyTimeSpanByNow(item.createTime)
            fl_comment_like.setOnClickListener {
                eventDelegate.likeComment(item)
            }
            iv_user_avatar.load(item.avatar.toString(), isCircle = true)
            iv_user_avatar.setOnClickListener {
                it.context.startUserProfileActivity(item.userId)
            }

            // An empty listener makes this area clickable, so taps on it do not reach itemView's
            // onComment listener.
            ll_external_container.setOnClickListener { }

            tv_comment_delete.setOnClickListener {
                it.context.showConfirmPopup(content = "是否需要删除我的评论？", onConfirm = {
                    eventDelegate.deleteComment(item)
                })
            }
            // Only the signed-in user's own comments show the delete action; Token.userId is
            // converted to Long for the comparison.
            tv_comment_delete.visibility = if (item.userId == Token.userId.toLong()) View.VISIBLE else View.GONE

            // A new replies adapter is built on every bind. A tapped reply is passed up together
            // with its parent comment.
            val adapter = CommentRepliesAdapter(lifecycleOwner, eventDelegate) {
                onReply(item, it)
            }
            recycler_view_replay.adapter = adapter
            adapter.setReplies(item.replies)
            // Shows the end label when every reply is loaded or showEnd is set. For example, 5 of
            // 5 loaded shows the end label, while 3 of 5 shows the expand text with the arrow.
            if (adapter.itemCount == item.replyCount || item.showEnd) {
                tv_expand_more.setText(R.string.txt_end_replay)
                tv_expand_more.setCompoundDrawables(bottom = 0)
            } else {
                tv_expand_more.setText(R.string.txt_expand_more)
                tv_expand_more.setCompoundDrawables(bottom = R.drawable.icon_arrow_more)
            }

            ll_expand_more_replay.visibility = if (item.replies.size >= item.replyCount) View.GONE else View.VISIBLE
            ll_expand_more_replay.setOnClickListener {
                eventDelegate.commentReplies(item)
            }
            itemView.setOnClickListener {
                onComment(item)
            }
            // onBindViewHolder ignores this return value.
            return item
        }
    }

    // Each LiveData holds the result of the method paired with it. The adapter calls the method
    // and reacts in the observers set up in init.
    interface EventDelegate : CommentRepliesAdapter.EventDelegate {
        val momentComments: LiveData<Listing<MomentComment>>

        fun momentComments(momentId: Long)

        val likeComment: LiveData<Result<MomentComment>>
        fun likeComment(comment: MomentComment)

        val deleteComment: LiveData<Result<MomentComment>>
        fun deleteComment(comment: MomentComment)

        val commentReplies: LiveData<Result<MomentComment>>
        fun commentReplies(comment: MomentComment)

        /**
         * Success carries a Long, not a comment, and that value is used to reload the listing.
         */
        val comment: LiveData<Result<Long>>
        fun comment(momentId: Long, content: String)

        val reply: LiveData<Result<MomentComment>>
        fun reply(comment: MomentComment, toUserId: Long, content: String)
    }
}
