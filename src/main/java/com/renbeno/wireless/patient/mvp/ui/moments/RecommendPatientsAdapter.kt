/*
 * Shows recommended patients as cards in a paged list, with a cover, a circular avatar, a name, a
 * disease label and a follow toggle. The adapter compares items with RecommendPatient.Diff and
 * gives every holder the shared EventDelegate. Binding hooks the follow button up to that delegate
 * and asks for confirmation only when the patient is already followed. Tapping the card opens that
 * user's profile.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.load
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.RecommendPatient
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_moments_recommend_patients.*

class RecommendPatientsAdapter(private val eventDelegate : EventDelegate) :
    PagedListAdapter<RecommendPatient, RecommendPatientsAdapter.ViewHolder>(RecommendPatient.Diff) {

    interface EventDelegate {
        /**
         * The adapter passes the whole item for both follow and unfollow clicks and never changes
         * its followed flag itself.
         */
        fun followRecommendPatient(user: RecommendPatient)

        val recommendPatients: LiveData<Listing<RecommendPatient>>
        val followRecommendPatient: LiveData<Result<RecommendPatient>>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, eventDelegate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a placeholder, and bind then leaves the recycled view's old
        // content as it is.
        holder.bind(getItem(position))
    }

    class ViewHolder(parent: ViewGroup, private val eventDelegate: EventDelegate) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_moments_recommend_patients)),
        LayoutContainer {

        override val containerView: View = itemView

        fun bind(item: RecommendPatient?) = item?.apply {
            imageCover.load(bgPic?.toString())
            imageAvatar.load(avatar?.toString(), isCircle = true, borderWidth = 4.dp, borderColor = -1)
            textUserName.text = nickname
            textStatus.text = diseaseCnName
            buttonFollow.isChecked = followed
            buttonFollow.text = if (followed) "已关注" else "关注"
            // Every bind replaces the listener, so a click always acts on the item currently
            // bound.
            buttonFollow.setOnClickListener {
                // Unfollowing asks for confirmation first
                if (followed) {
                    XPopup.Builder(itemView.context)
                        .asCustom(ConfirmPopup(itemView.context, "您确定要取消关注吗?") {
                            // this@apply is the bound patient, and it is sent only after the user
                            // confirms.
                            eventDelegate.followRecommendPatient(this@apply)
                        })
                        .show()
                } else {
                    eventDelegate.followRecommendPatient(this@apply)
                }
            }

            containerView.setOnClickListener {
                itemView.context.startUserProfileActivity(userId)
            }
        }


    }
}
