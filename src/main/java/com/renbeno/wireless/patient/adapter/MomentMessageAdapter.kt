/*
 * Shows a paged list of moment notifications, with one row per entry built by ViewHolder.bind from
 * the entity's fields. When unread is true, getItemCount adds one row beyond the paged data, and
 * getItemViewType gives that last position the "more" layout. Tapping the "more" row opens
 * MomentsMessageActivity with unread set to false. Layout resource ids double as view types, so
 * onCreateViewHolder switches on the same values that getItemViewType returns. Diff tells rows
 * apart by id and checks whether a row changed by comparing the whole entity with equals.
 */
package com.renbeno.wireless.patient.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.inflate
import com.renbeno.core.utils.TimeUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.UnreadMomentsEntity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsMessageActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_moments_message.*

class MomentMessageAdapter(private val unread: Boolean) : PagedListAdapter<UnreadMomentsEntity, RecyclerView.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_moments_message -> ViewHolder(parent)
            // The listener is set once, when the holder is created, because this row carries no
            // data. Passing unread=false means the screen it opens shows no extra "more" row of
            // its own.
            R.layout.item_moments_message_more -> ViewHolderMore(parent).apply {
                itemView.setOnClickListener {
                    parent.context.also {
                        val intent = Intent(it, MomentsMessageActivity::class.java)
                        intent.putExtra("unread", false)
                        it.startActivity(intent)
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    // Only data rows are bound. The "more" row's position lies past the end of the paged list, so
    // getItem must never be called for it.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(getItem(position))
        }
    }

    // itemCount already includes the extra row. For example, with 10 loaded entries in unread mode
    // itemCount is 11, so position 10 is the "more" row.
    override fun getItemViewType(position: Int): Int = when {
        position == itemCount - 1 && unread -> R.layout.item_moments_message_more
        else -> R.layout.item_moments_message
    }

    // In unread mode an extra trailing "more" row is appended
    override fun getItemCount(): Int = super.getItemCount() + if (unread) 1 else 0

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_moments_message)), LayoutContainer {

        override val containerView: View = itemView

        /**
         * A null item (a paging placeholder) binds nothing, so a recycled view keeps whatever it
         * showed before.
         */
        fun bind(item: UnreadMomentsEntity?) = item?.also {
            ImageLoaderUtil.loadCircleImg(iv_user_avatar.context, iv_user_avatar, it.fromUserAvatar)
            tv_user_name.text = it.fromUserNickname
            if (!TextUtils.isEmpty(it.content)) {
                tv_user_content.visibility = View.VISIBLE
                tv_user_content.text = it.content
            } else {
                tv_user_content.visibility = View.GONE
            }
            // A video URL takes priority over an image URL, and both load into the same photo
            // view. Text content is shown only when neither URL is present.
            if (!TextUtils.isEmpty(it.momentVideoUrl)) {
                tv_moments_content.visibility = View.GONE
                iv_moment_photo.visibility = View.VISIBLE
                ImageLoaderUtil.loadImg(iv_moment_photo.context, iv_moment_photo, it.momentVideoUrl ?: "")
            } else if (!TextUtils.isEmpty(it.momentImgUrl)) {
                tv_moments_content.visibility = View.GONE
                iv_moment_photo.visibility = View.VISIBLE
                ImageLoaderUtil.loadImg(iv_moment_photo.context, iv_moment_photo, it.momentImgUrl ?: "")
            } else {
                tv_moments_content.visibility = View.VISIBLE
                iv_moment_photo.visibility = View.GONE
                tv_moments_content.text = it.momentContent
            }
            tv_user_time.text = TimeUtils.getFriendlyTimeSpanByNow(it.createTime)
            // Type 1 shows the like icon and type 5 shows the vote icon. Any other type passes
            // resource 0, which clears the image.
            iv_moment_like.setImageResource(when (it.type) {
                1 -> R.drawable.icon_moment_like
                5 -> R.drawable.icon_message_vote
                else -> 0
            })
            // The click listener is replaced on every bind, so a recycled row always opens the
            // moment it currently shows.
            itemView.setOnClickListener {
                MomentDetailActivity.start(it.context, item.momentId)
            }
        }
    }

    class ViewHolderMore(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_moments_message_more))

    private object Diff : DiffUtil.ItemCallback<UnreadMomentsEntity>() {

        /**
         * Rows count as the same item when their ids match. Their contents count as unchanged only
         * when the entities are equal.
         */
        override fun areItemsTheSame(oldItem: UnreadMomentsEntity, newItem: UnreadMomentsEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UnreadMomentsEntity, newItem: UnreadMomentsEntity): Boolean {
            return oldItem == newItem
        }
    }
}
