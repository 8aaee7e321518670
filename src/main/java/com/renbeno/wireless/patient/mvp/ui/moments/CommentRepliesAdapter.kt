/*
 * Shows the replies to a moment comment in a RecyclerView and lets the user reply to or delete
 * them. The replies live in repliesList, an observable list. While the adapter is attached, every
 * change to that list is copied into the ListAdapter, which compares items with Reply.Diff. A
 * delete goes through EventDelegate: the ViewHolder asks the user to confirm, then calls
 * deleteReply. The outcome comes back on the delegate's deleteReply LiveData, which the adapter
 * observes on the lifecycle it delegates to. A success removes the reply from repliesList; a
 * failure shows a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.libs.observablelist.ObservableList
import com.renbeno.core.libs.observablelist.observableListOf
import com.renbeno.core.utils.TimeUtils
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.Token

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_moment_comment_replay.*

class CommentRepliesAdapter(
    lifecycleOwner: LifecycleOwner,
    private val eventDelegate: EventDelegate,
    private val onReply: (MomentComment.Reply) -> Unit
) : ListAdapter<MomentComment.Reply, CommentRepliesAdapter.ViewHolder>(
    MomentComment.Reply.Diff), LifecycleOwner by lifecycleOwner {

    // Holds a value only between onAttachedToRecyclerView and onDetachedFromRecyclerView, and is
    // null the rest of the time.
    private var recyclerView: RecyclerView? = null

    private val recyclerViewOrThrow: RecyclerView
        get() = recyclerView ?: throw IllegalStateException(
            "Property recyclerView should be initialized before get.")

    // Holds the adapter's replies. Changes to it reach the screen only while changedCallback is
    // registered, which happens at attach.
    internal val repliesList = observableListOf<MomentComment.Reply>()

    private val changedCallback by lazy {
        object : ObservableList.ChangedCallback<MomentComment.Reply>() {
            override fun onChanged() {
                // Every change reported by repliesList hands a copy to the adapter (the same list
                // object again would be ignored), which compares items with Reply.Diff.
                submitList(repliesList.toList())
            }
        }
    }

    // deleteReply(reply) starts a delete, and the adapter expects the result to arrive on the
    // deleteReply LiveData.
    interface EventDelegate {
        val deleteReply: LiveData<Result<MomentComment.Reply>>
        fun deleteReply(reply: MomentComment.Reply)
    }

    init {
        // The owner passed here is the adapter itself, which delegates to the given
        // lifecycleOwner, so results stop arriving once that lifecycle is destroyed. A success
        // with null data leaves the list unchanged. Removal is by id, so every reply with that id
        // is dropped, and the list change leads to a new submitList.
        eventDelegate.deleteReply.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    it.data?.let { data ->
                        repliesList.removeAll { it.id == data.id }
                    }
                }
            }
            it.failed {
                // A failed delete result that arrives while the adapter is not attached shows no
                // message.
                recyclerView?.context?.toast(it.message)
            }
        })
    }

    // Appends rather than replaces, so passing the same replies twice leaves duplicates in the
    // list.
    fun setReplies(replies: List<MomentComment.Reply>) {
        repliesList.addAll(replies)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, eventDelegate) {
            onReply(it)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        repliesList.addCallback(changedCallback)
        // Submits replies that were added before attach, because no callback was registered to
        // report them at that time.
        submitList(repliesList.toList())
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        // After this, repliesList can still change, for example through deletes, but nothing is
        // submitted. The next attach submits whatever the list holds then.
        repliesList.removeCallback(changedCallback)
    }

    class ViewHolder(
        parent: ViewGroup,
        private val eventDelegate: EventDelegate,
        private val replyComment: (MomentComment.Reply) -> Unit
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_moment_comment_replay)),
        LayoutContainer {

        override val containerView: View?
            get() = itemView

        /**
         * A null item binds nothing, and bind then returns null.
         */
        fun bind(item: MomentComment.Reply?) = item?.apply {
            iv_replay_user_avatar.load(fromUserAvatar.toString(), isCircle = true)
            iv_replay_user_avatar.setOnClickListener {
                it.context.startUserProfileActivity(fromUserId)
            }
            tv_replay_name.text = fromUserNickname
            // For the content "Tom:hi:there", before is "Tom" and after is "hi:there". The text
            // shows as "Tom: hi:there", with "Tom: " colored and clickable.
            if (content.contains(":")) {
                val before = content.substringBefore(":")
                val after = content.substringAfter(":")
                tv_replay_content.movementMethod = LinkMovementMethod.getInstance()
                tv_replay_content.text = SpannableStringBuilder().apply {
                    val span = object : UnderlineClickableSpan() {
                        override fun onClick(widget: View) {
                            widget.context.startUserProfileActivity(toUserId)
                        }
                    }
                    // "name: " is colored and opens the replied-to user's profile
                    val start = length
                    // The builder is still empty here, so start is 0. Both spans then cover the
                    // name and ": " but not the text after it.
                    append("$before: ", ForegroundColorSpan(Color.parseColor("#1977f1")),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(
                        span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(after)
                }.run { SpannedString(this) }
            } else {
                tv_replay_content.text = content
            }
            // The delete control is visible only on replies whose sender id matches the current
            // user id from Token.
            tv_reply_delete.isVisible = fromUserId == Token.userId.toLong()
            tv_reply_delete.setOnClickListener {
                deleteReply(item)
            }
            tv_replay_time.text = TimeUtils.getFriendlyTimeSpanByNow(createTime)
            tv_replay_content.setOnClickListener {
                // Passing text taps on to the row makes them follow the same delete-or-reply rule
                // as a tap on the row itself.
                itemView.performClick()
            }
            // Own replies can be deleted, others are answered
            itemView.setOnClickListener {
                if (fromUserId == Token.userId.toLong()) {
                    deleteReply(item)
                } else {
                    replyComment(item)
                }
            }
        }

        /**
         * eventDelegate.deleteReply is called only when the user confirms. The outcome is handled
         * by the observer set up in the adapter's init.
         */
        internal fun deleteReply(item: MomentComment.Reply) {
            itemView.context.showConfirmPopup(contentStr = "是否需要删除我的回复？",
                confirmListener = {
                    eventDelegate.deleteReply(item)
                })
        }

    }

}
