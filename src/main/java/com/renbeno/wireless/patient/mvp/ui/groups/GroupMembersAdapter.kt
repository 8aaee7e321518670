/*
 * Shows a paged list of group members in a RecyclerView, one row per GroupUser. The adapter passes
 * its constructor arguments, the founder, the isOwnedGroup flag and the two callbacks, unchanged
 * to each MemberHolder through its create factory, and onBindViewHolder hands the item at the
 * position to bind. In an owned group the row's button confirms and then calls removeFromGroup.
 * Otherwise the button drives following through followUser, asking for confirmation only before
 * unfollowing. Both callbacks receive the holder's adapter position together with the user, and
 * Diff lets the paging library match rows by id.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_group_member.*

class GroupMembersAdapter(

        private val founder: GroupUser?,
        private val isOwnedGroup: Boolean,
        private val removeFromGroup: (Int, GroupUser) -> Unit,
        private val followUser: (Int, GroupUser) -> Unit
) : PagedListAdapter<GroupUser, RecyclerView.ViewHolder>(Diff) {
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type gets the same holder, because viewType is never consulted.
        return MemberHolder.create(
                parent,
                founder,
                isOwnedGroup,
                removeFromGroup,
                followUser
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a paged placeholder, and bind skips a null item through
        // item?.apply.
        if (holder is MemberHolder) {
            holder.bind(getItem(position))
        }
    }

    class MemberHolder(
            override val containerView: View,
            private val founder: GroupUser?,
            private val isOwnedGroup: Boolean,
            private val removeFromGroup: (Int, GroupUser) -> Unit,
            private val followUser: (Int, GroupUser) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        companion object {
            fun create(parent: ViewGroup,
                       founder: GroupUser?,
                       isOwnedGroup: Boolean,
                       removeFromGroup: (Int, GroupUser) -> Unit,
                       followUser: (Int, GroupUser) -> Unit
            ): MemberHolder {
                return MemberHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.item_group_member,
                                parent,
                                false
                        ),
                        founder,
                        isOwnedGroup,
                        removeFromGroup,
                        followUser
                )
            }
        }

        /**
         * Inside apply, unqualified names such as type, score and id resolve to the GroupUser, so
         * this@apply is used where a view scope or a local name would shadow them.
         */
        fun bind(item: GroupUser?) = item?.apply {
            ImageLoaderUtil.loadImgWithPlaceholder(imageAvatar.context, imageAvatar, avatar.orEmpty(), R.drawable.icon_default_avatar)
            textUserName.run {
                text = if (TextUtils.isEmpty(name)) nickname else name
                // Only type 1 with a positive score gets the certification icon, and passing 0
                // clears the right drawable so a recycled row does not keep it.
                if (type == 1 && (score ?: 0) > 0) {
                    setCompoundDrawables(right = R.drawable.icon_certification)
                } else {
                    setCompoundDrawables(right = 0)
                }
            }
            ratingUserRank.run {
                // only the part of the score above 7 is shown as stars
                val score = Math.max(0, (this@apply.score ?: 0) - 7)
                // For example, a score of 10 gives 3, so three stars, all filled; a score of 5 or
                // null gives 0 and hides the bar.
                numStars = score
                max = score
                rating = score.toFloat()
                visibility = if (score > 0) View.VISIBLE else View.GONE
            }
            textUserRank.apply {
                text = if (type == 1) "狄普${score ?: 0}级" else "狄普诚信值${score ?: 0}"
                // This uses the same threshold as the stars, so a score of 9 shows the text and a
                // score of 7 hides it.
                visibility = if ((score ?: 0) - 7 > 0) View.VISIBLE else View.GONE
            }
            textUserEntity.apply {
                // For example, disease "A" and treatment "B" give "A&B", and a single non-empty
                // value appears alone. When neither is set the text is empty, which hides the
                // view.
                text = StringBuilder().apply {
                    append(
                            mutableListOf<String>().run {
                                if (!disease.isNullOrEmpty()) {
                                    add(disease!!)
                                }
                                if (!treatment.isNullOrEmpty()) {
                                    add(treatment!!)
                                }
                                joinToString("&")
                            }
                    )
                }
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
            checkInvite.apply {
                // The button is hidden on the row whose id matches Token.userId.
                visibility = if (this@apply.id != Token.userId) View.VISIBLE else View.GONE
            }
            // Listeners are set on every bind, so they replace those left by the previous item in
            // a recycled row.
            if (isOwnedGroup) {
                checkInvite.run {
                    text = "移除"
                    setOnClickListener {
                        XPopup.Builder(it.context)
                                .asCustom(ConfirmPopup(it.context, "确定将该用户移除社群吗") {
                                    // adapterPosition is read when the confirm action runs rather
                                    // than when the listener was set, so it reflects moves made
                                    // since binding.
                                    removeFromGroup(adapterPosition, this@apply)
                                })
                                .show()
                    }
                }

            } else {
                checkInvite.run {
                    text = if (concerned == true) "已关注" else "关注"
                    // A null concerned shows the unfollowed label with isChecked false. A click
                    // then goes straight to followUser without confirmation.
                    isChecked = concerned == false
                    setOnClickListener {
                        // concerned is read from the item at click time, so the branch follows
                        // whatever value the item holds then.
                        if (concerned == true) {
                            XPopup.Builder(it.context)
                                    .asCustom(ConfirmPopup(it.context, "确定取消关注吗") {
                                        followUser(
                                                adapterPosition,
                                                this@apply)
                                    })
                                    .show()
                        } else followUser(
                                adapterPosition,
                                this@apply
                        )
                    }
                }
            }
            itemView.setOnClickListener {
                when {
                    // Only types 1 and 0 open a profile, and any other type makes the click do
                    // nothing. Both paths pass id converted with toInt.
                    this@apply.type == 1 -> DoctorCenterActivity.actionDoctorCenter(it.context, id.toInt())
                    this@apply.type == 0 -> PatientCenterActivity.actionPatientCenter(it.context, id.toInt())
                }
            }
        }
    }

    // Rows count as the same item when their ids match. They are rebound only when GroupUser's
    // equals reports that the old and new values differ.
    private object Diff : DiffUtil.ItemCallback<GroupUser>() {
        override fun areItemsTheSame(
                oldItem: GroupUser,
                newItem: GroupUser
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: GroupUser,
                newItem: GroupUser
        ): Boolean {
            return oldItem == newItem
        }
    }
}
