/*
 * Shows a paged list of requests to join a group, one row per request, with the applicant's
 * avatar, name, badge, rating, tags, an optional referee link, and accept and reject buttons. The
 * adapter inflates each row and passes the callback given to the constructor into a Holder, and
 * bind fills the row from one GroupApplyUser. Accept and reject both go through that same callback
 * with true or false. The optional showInCount caps how many rows are shown, and Diff lets the
 * paging list update rows by request id.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplyUser
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_group_member_apply.*

class GroupMembersApplyAdapter(
        private val showInCount: Int? = null,
        private val approvedJoinedToGroup: (Boolean, GroupApplyUser) -> Unit
) : PagedListAdapter<GroupApplyUser, RecyclerView.ViewHolder>(Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_member_apply, parent, false)
        return Holder(view, approvedJoinedToGroup)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(getItem(position))
    }

    override fun getItemCount(): Int {
        // With showInCount 3 and 10 loaded items this returns 3; with null it returns all 10.
        // Positions at or past the cap are never bound.
        return showInCount?.let { Math.min(super.getItemCount(), it) } ?: super.getItemCount()
    }

    class Holder(override val containerView: View,
                 val approvedJoinedToGroup: (Boolean, GroupApplyUser) -> Unit
    )
        : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Everything runs only for a non-null item, and it returns the item. Inside applyUser,
         * this is the applicant; outside it, this is the request itself.
         */
        fun bind(item: GroupApplyUser?) = item?.apply {
            applyUser?.apply {
                // 头像
                ImageLoaderUtil.loadImgWithPlaceholder(imageAvatar.context, imageAvatar,
                        avatar ?: "",
                        R.drawable.icon_default_avatar)
                textUserName.text = if (name.isNullOrEmpty()) nickname else name
                if (type == 1 && (score ?: 0) > 0) {
                    // The badge needs type 1 and a positive score. The else branch passes 0 to
                    // clear it, so a recycled row does not keep an old badge.
                    textUserName.setCompoundDrawables(right = R.drawable.icon_certification)
                } else {
                    textUserName.setCompoundDrawables(right = 0)
                }
                ratingUserRank.apply {
                    // A score of 10 gives 3 stars and shows the bar. A score of 7 or less, or a
                    // null score, gives 0 and hides it. The label below uses the same threshold,
                    // so both appear together.
                    val max = Math.max(0, (score ?: 0) - 7)
                    numStars = max
                    setMax(max)
                    rating = max.toFloat()
                    visibility = if (max > 0) View.VISIBLE else View.GONE
                }
                textUserRank.apply {
                    // Type 1 gets the level wording; any other type gets the value wording.
                    text = if (type != 1) "狄普诚信值${score ?: 0}" else "狄普${score ?: 0}级"
                    visibility = if ((score ?: 0) - 7 > 0) View.VISIBLE else View.GONE
                }
                textUserEntity.apply {
                    StringBuilder().apply {
                        val tags = arrayListOf<String>()
                        // Only non-empty tags are kept. Disease and treatment both set give
                        // "disease&treatment"; if neither is set the text is empty and the view is
                        // hidden.
                        if (disease?.isNotEmpty() == true) {
                            tags.add(disease)
                        }
                        if (treatment?.isNotEmpty() == true) {
                            tags.add(treatment)
                        }
                        if (tags.isNotEmpty()) {
                            append("${tags.joinToString(separator = "&")}")
                        }
                    }.apply {
                        text = this
                        visibility = if (isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
                // Tapping the row opens the applicant's profile.
                itemView.setOnClickListener {
                    toUserActivity(this)
                }
            }
            item.refereeUser?.apply {
                textInviteEntity.apply {
                    buildSpannedString {
                        // The "@name" part is wrapped in both a color span and a clickable span,
                        // and the name falls back to nickname when it is null.
                        inSpans(ForegroundColorSpan(Color.parseColor("#1877f2"))) {
                            inSpans(object : UnderlineClickableSpan() {
                                override fun onClick(widget: View) {
                                    toUserActivity(item.refereeUser)
                                }
                            }) {
                                append("@${item.refereeUser.name ?: item.refereeUser.nickname}")
                            }
                        }
                        append("邀请加入社群")
                        text = this
                        // The suffix is always appended, so this branch always shows the view.
                        visibility = if (isNotEmpty()) View.VISIBLE else View.GONE
                        // Without a link movement method the clickable span would not receive
                        // taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            } ?: run { textInviteEntity.visibility = View.GONE }
            // 操作按钮
            checkInvite.apply {
                text = "同意"
            }
            // Accept calls back at once with true and the request.
            checkInvite.setOnClickListener { approvedJoinedToGroup(true, this) }
            buttonClose.apply {
                visibility = View.VISIBLE
            }
            // Reject only calls back with false once the user confirms in the popup.
            buttonClose.setOnClickListener { view ->
                XPopup.Builder(view.context)
                    .asCustom(ConfirmPopup(view.context, "确定要拒绝TA加入社团"){
                        approvedJoinedToGroup(false, this)
                    })
                    .show()
            }
        }

        fun toUserActivity(user: GroupUser) {
            // Type 1 opens the doctor page and type 0 the patient page; any other type does
            // nothing.
            when (user.type) {
                1 -> DoctorCenterActivity.actionDoctorCenter(containerView.context, user.id.toInt())
                0 -> PatientCenterActivity.actionPatientCenter(containerView.context, user.id.toInt())
            }
        }
    }

    // Rows are matched by request id, and a matched row is redrawn when equals reports a change.
    private object Diff : DiffUtil.ItemCallback<GroupApplyUser>() {
        override fun areItemsTheSame(oldItem: GroupApplyUser, newItem: GroupApplyUser): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GroupApplyUser, newItem: GroupApplyUser): Boolean {
            return oldItem == newItem
        }
    }
}
