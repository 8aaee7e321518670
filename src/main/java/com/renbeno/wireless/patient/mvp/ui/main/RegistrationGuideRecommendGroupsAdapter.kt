/*
 * Shows a paged list of recommended groups as cards with cover, founder avatar, name, member
 * count, type and a join button. The adapter inflates one row layout per holder and passes along
 * the joinGroup callback, while Group.Diff is handed to PagedListAdapter to compare items. The
 * privacy flag decides both the type text and which pair of button labels appears.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.extensions.LayoutContainer

/**
 * joinGroup receives the row's adapter position and its Group when the join button is tapped.
 */
class RegistrationGuideRecommendGroupsAdapter(private val joinGroup: (Int, Group) -> Unit) : PagedListAdapter<Group, RecyclerView.ViewHolder>(Group.Diff) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(
                LayoutInflater
                    .from(parent.context).inflate(R.layout.item_main_registration_guide_groups_recommend, parent, false),
                    joinGroup
            )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(getItem(position))
    }

    internal class Holder(override val containerView: View, val joinGroup: (Int, Group) -> Unit) : RecyclerView.ViewHolder(containerView)
        , LayoutContainer {
        /**
         * A null item, as a paged list yields for a row not yet loaded, skips all binding.
         */
        fun bind(item: Group?) = item?.apply {
            containerView.findViewById<AppCompatImageView>(R.id.imageCover).load(pictureWall.toString())

            // A missing founder avatar is passed as an empty string.
            ImageLoaderUtil.loadImg(
                    containerView.findViewById<CircleImageView>(R.id.imageAvatar).context, containerView.findViewById<CircleImageView>(R.id.imageAvatar)
                    , foundersAvatar?.toString() ?: "")

            containerView.findViewById<AppCompatTextView>(R.id.textGroupName).text = name.toString()
            containerView.findViewById<AppCompatTextView>(R.id.textGroupTotal).text = "${memberCount}位成员"
            // privacy true marks the group as public and false as internal.
            containerView.findViewById<AppCompatTextView>(R.id.textGroupDescription).text = "${if (privacy) "公开社群" else "内部社群"}·${categoryName}"

            containerView.findViewById<AppCompatCheckedTextView>(R.id.checkJoined).apply {
                // Public groups switch join and quit on joined, others switch apply and cancel on
                // applied; the two-character labels are padded with full-width spaces to four
                // characters, matching the other pair.
                text = if (privacy) {
                    if (joined == true) "　退出　" else "　加入　"
                } else {
                    if (applied == true) "取消申请" else "申请加入"
                }

                // The button shows as checked for either a pending application or a membership.
                isChecked = applied == true || joined == true
            }
            // The listener only reports the tap; label and checked state change on a later bind
            // with updated joined or applied fields.
            containerView.findViewById<AppCompatCheckedTextView>(R.id.checkJoined).setOnClickListener { view -> joinGroup(adapterPosition, item) }

            itemView.setOnClickListener {
                // Clicking the card opens the group screen with the whole Group item.
                GroupActivity.start(it.context, item)
            }
        }
    }
}
