/*
 * Binds paged GroupUser entries to member rows, where each user not yet joined or applied can be
 * invited. PagedListAdapter loads items and uses Diff to match them by id and compare them by
 * equality. onCreateViewHolder inflates a row and passes the inviteUser callback to Holder, and
 * onBindViewHolder hands each item to Holder.bind. For a non-null item, bind sets the avatar,
 * name, rank, disease and treatment text and the invite button, and routes row taps by type. Rows
 * are recycled, so bind sets every view it touches on each call.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_group_member.*

class GroupInviteUserAdapter(private val inviteUser: (GroupUser) -> Unit) :
        PagedListAdapter<GroupUser, RecyclerView.ViewHolder>(Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_member, parent, false)
        // Every Holder gets the same inviteUser callback, which receives the row's user.
        return Holder(view, inviteUser)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(getItem(position))
    }

    class Holder(override val containerView: View, val inviteUser: (GroupUser) -> Unit) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: GroupUser?) = item?.apply {
            ImageLoaderUtil.loadImgWithPlaceholder(imageAvatar.context, imageAvatar,
                    avatar
                            ?: "",
                    R.drawable.icon_default_avatar)
            // Falls back to nickname when name is null or empty.
            textUserName.text = if (name.isNullOrEmpty()) nickname else name
            when (type) {
                // Only type 1 with a score above 0 gets the certification icon. Every other case
                // clears the drawables, so a recycled row cannot keep an old icon.
                1 -> when {
                    (score ?: 0) > 0 -> textUserName.setCompoundDrawables(0, 0, R.drawable.icon_certification, 0)
                    else -> textUserName.setCompoundDrawables(0, 0, 0, 0)
                }
                else -> textUserName.setCompoundDrawables(0, 0, 0, 0)
            }
            ratingUserRank.apply {
                // Stars count the points above 7, floored at 0. A score of 10 gives 3 stars, and a
                // score of 5 or null gives 0 and hides the bar.
                val max = Math.max(0, (score ?: 0) - 7)
                numStars = max
                this.max = max
                rating = max.toFloat()
                visibility = if (max > 0) View.VISIBLE else View.GONE
            }
            textUserRank.apply {
                text = when (type) {
                    1 -> "狄普${score ?: 0}级"
                    else -> "狄普诚信值${(score ?: 0)}"
                }
                // Uses the same threshold as the stars, so the label shows only when the score
                // exceeds 7.
                visibility = if (((score ?: 0) - 7)> 0) View.VISIBLE else View.GONE
            }
            textUserEntity.apply {
                val builder = StringBuilder()
                val list = arrayListOf<String>().apply {
                    // Keeps only the non-empty fields. Both give "disease&treatment", one gives
                    // just that value, and none leaves empty text that hides the view.
                    if (disease?.isNotEmpty() == true)
                        add(disease!!)
                    if (treatment?.isNotEmpty() == true)
                        add(treatment!!)
                }
                builder.append(list.joinToString("&"))
                text = builder
                visibility = if (builder.isNotEmpty()) View.VISIBLE else View.GONE
            }
            // Joined or applied users get an unchecked button with no listener, so they cannot be
            // invited again. Other users get a checked button that passes this user to inviteUser.
            if (joined == true || applied==true) {
                //已加入或已申请
                checkInvite.text="已邀请"
                checkInvite.isChecked = false
                checkInvite.setOnClickListener(null)
            } else {
                checkInvite.text="+ 邀请"
                checkInvite.isChecked = true
                checkInvite.setOnClickListener {
                    inviteUser(this)
                }
            }
            // Type 1 opens the doctor center and type 0 the patient center, both with id converted
            // by toInt. Any other type ignores the tap.
            itemView.setOnClickListener {
                when (type) {
                    1 -> {
                        //医生
                        DoctorCenterActivity.actionDoctorCenter(it.context, id.toInt())
                    }
                    0-> {
                        //患者
                        PatientCenterActivity.actionPatientCenter(it.context, id.toInt())
                    }
                }
            }
        }
    }

    // Rows are matched by id. Contents are compared with equals, so any changed field rebinds the
    // row.
    private object Diff : DiffUtil.ItemCallback<GroupUser>() {
        override fun areItemsTheSame(oldItem: GroupUser, newItem: GroupUser): Boolean =
                oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: GroupUser, newItem: GroupUser): Boolean =
                oldItem == newItem
    }
}
