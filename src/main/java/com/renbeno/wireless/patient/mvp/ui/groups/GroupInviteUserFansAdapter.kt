/*
 * Binds a paged list of UserFans into rows showing avatar, nickname, star rating, rank text,
 * specialties and an invite toggle. The invitedUsers list is passed by reference to the adapter
 * and to every Holder, so a toggle in any row changes what all rows see. A toggle tap first
 * changes that list, then the adapter's callback redraws the tapped row and calls inviteUser, in
 * that order.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_group_member.view.*

class GroupInviteUserFansAdapter(private val invitedUsers: ArrayList<UserFans>,
                                 private val inviteUser: () -> Unit)
    : PagedListAdapter<UserFans, RecyclerView.ViewHolder>(UserFans.Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false)
        // The lambda receives the holder's adapter position, so the row is redrawn from the
        // changed list before inviteUser runs.
        return Holder(view, invitedUsers) {
            notifyItemChanged(it)
            inviteUser()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(getItem(position))
    }

    private class Holder(override val containerView: View,
                         private val invitedUsers: ArrayList<UserFans>,
                         private val notifyItemChanged: (Int) -> Unit)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Returns the item it bound; a null item, as from a placeholder slot, leaves the row's
         * views as they were last bound.
         */
        fun bind(item: UserFans?): UserFans? {
            return item?.apply {
                // 用户头像
                ImageLoaderUtil.loadImgWithPlaceholder(
                        containerView.imageAvatar.context,
                        containerView.imageAvatar,
                        avatar.toString(),
                        R.drawable.icon_default_avatar)

                // 用户昵称
                containerView.textUserName.apply {
                    text = nickname

                    when {
                        // The certification icon needs a doctor (userType 1) whose score is above
                        // zero; a null score gives no icon.
                        userType == 1 &&
                                score.let { if (it != null) it > 0 else false } ->
                            setCompoundDrawables(0, 0, R.drawable.icon_certification, 0)

                        else -> setCompoundDrawables(0, 0, 0, 0)
                    }
                }

                // 用户评星等级
                containerView.ratingUserRank.apply {
                    // The star count is the score minus 7, floored at zero: score 10 gives 3 stars
                    // and a rating of 3.0, while score 7 or null gives 0 and hides the bar.
                    val stars = with(kotlin.math.max(0, (score ?: 0) - 7)) {
                        numStars = this
                        max = this
                        rating = toFloat()
                        this
                    }

                    isVisible = stars > 0
                }

                // 用户评级
                containerView.textUserRank.apply {
                    // 如果是医生用户，则显示 狄普评级，否则显示 狄普诚信值
                    text = if (userType == 1) "狄普${score ?: 0}级" else "狄普诚信值${score ?: 0}"

                    // Uses the same threshold as the stars, so the rank text shows only when the
                    // score exceeds 7.
                    val rank = (score ?: 0) - 7
                    isVisible = rank > 0
                }

                @Suppress("SpellCheckingInspection")
                // 用户擅长的疾病或治疗，用 & 连接显示
                containerView.textUserEntity.apply {
                    // Null or empty parts are skipped: disease "a" with treatment "b" gives "a&b",
                    // and neither gives empty text, which hides the view.
                    text = ArrayList<String?>().apply {
                        if (!disease.isNullOrEmpty()) add(disease)
                        if (!treatment.isNullOrEmpty()) add(treatment)
                    }.joinToString(separator = "&")

                    isVisible = text.isNotEmpty()
                }

                // A user counts as invited when any entry in the shared list has the same userId.
                val invited = invitedUsers.find { it.userId == userId } != null

                containerView.checkInvite.apply {
                    isClickable = !invited
                    isChecked = !invited
                    text = if (invited) "已邀请" else "+ 邀请"
                    // The listener captures the invited value from this bind; the redraw after a
                    // tap rebinds the row and installs a listener with the new state.
                    setOnClickListener {
                        if (invited)
                            invitedUsers.remove(item)
                        else
                            invitedUsers.add(item)

                        notifyItemChanged(adapterPosition)
                    }
                }

                itemView.setOnClickListener {
                    // Only userType 1 and 0 open a profile; any other value does nothing on tap.
                    when (userType) {
                        1 -> DoctorCenterActivity.actionDoctorCenter(it.context, userId.toInt())
                        0 -> PatientCenterActivity.actionPatientCenter(it.context, userId.toInt())
                    }
                }
            }
        }
    }
}
