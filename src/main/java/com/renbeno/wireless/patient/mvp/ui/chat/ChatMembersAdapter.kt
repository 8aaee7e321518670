/*
 * Shows a paged list of chat members in a RecyclerView, each row with avatar, name and a follow
 * toggle. onCreateViewHolder hands the adapter's followUser callback to every ViewHolder, and
 * onBindViewHolder passes the row's item, possibly null while its page is unloaded, to bind. Diff
 * lets the paging list work out row updates. Toggle clicks report the clicked row's position and
 * member to the caller, and row clicks open a profile screen chosen by member type.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.AssistantChatMember
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.utils.Token

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_group_member.view.*

class ChatMembersAdapter(private val followUser: (Int, AssistantChatMember) -> Unit) :
        PagedListAdapter<AssistantChatMember, RecyclerView.ViewHolder>(Diff) {

    class ViewHolder(parent: ViewGroup, private val followUser: (Int, AssistantChatMember) -> Unit)
        : RecyclerView.ViewHolder(parent.inflate(R.layout.item_group_member)),
            LayoutContainer {

        override val containerView: View = itemView

        /**
         * Runs once per holder, and bind never touches these views, so recycled rows keep them
         * hidden.
         */
        init {
            containerView.textUserEntity.visibility = View.GONE
            containerView.textUserRank.visibility = View.GONE
            containerView.ratingUserRank.visibility = View.GONE
        }

        /**
         * A null item makes bind do nothing, so the row keeps whatever views and listeners it
         * already had.
         */
        fun bind(item: AssistantChatMember?) = item?.apply {
            containerView.imageAvatar.load(avatar.toString())
            containerView.textUserName.text = name
            // Hides the toggle on the signed-in user's own row. Token.userId is widened to Long to
            // match userId.
            containerView.checkInvite.visibility = when (userId) {
                Token.userId.toLong() -> View.GONE
                else -> View.VISIBLE
            }
            containerView.checkInvite.text = when (concerned) {
                true -> "已关注"
                else -> "关注"
            }
            // Checked only when concerned is exactly false. A null concerned shows the else label
            // but stays unchecked.
            containerView.checkInvite.isChecked = concerned == false
            // concerned is read at click time, and bindingAdapterPosition is taken then too, so it
            // follows moves since binding.
            containerView.checkInvite.setOnClickListener {
                when (this.concerned) {
                    // Unfollowing asks for confirmation first
                    true -> it.context.showConfirmPopup(content = "确定取消关注吗", onConfirm = {
                        followUser.invoke(bindingAdapterPosition, this)
                    })
                    else -> followUser.invoke(bindingAdapterPosition, this)
                }
            }
            itemView.setOnClickListener {
                // Type 1 opens the doctor screen and 0 the patient screen, any other type does
                // nothing. userId is narrowed to Int.
                when (this.type) {
                    1 -> DoctorCenterActivity.actionDoctorCenter(it.context, this.userId.toInt())
                    0 -> PatientCenterActivity.actionPatientCenter(it.context, this.userId.toInt())
                    else -> {
                    }
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<AssistantChatMember>() {
        /**
         * Rows count as the same member by userId, so a refreshed page updates a row in place.
         */
        override fun areItemsTheSame(oldItem: AssistantChatMember, newItem: AssistantChatMember) =
                oldItem.userId == newItem.userId

        /**
         * Uses AssistantChatMember's own equals to decide whether a row must be rebound.
         */
        override fun areContentsTheSame(
                oldItem: AssistantChatMember,
                newItem: AssistantChatMember
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent, followUser)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever makes ViewHolder, so this check never skips a bind here.
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }
}
