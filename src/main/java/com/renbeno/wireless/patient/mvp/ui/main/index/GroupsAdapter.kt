/*
 * A paged RecyclerView adapter that shows groups as cards. getItemViewType turns the adapterType
 * into a layout resource id, onCreateViewHolder picks the holder from that id, and
 * onBindViewHolder hands the paged item to the holder. The holder fills in the name, the
 * pending-audit badge and two images, and makes the card open GroupActivity when tapped.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.ui.groups.GroupActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_groups_main_my.view.*

/**
 * 圈子数据适配器
 * - adapterType:  数据适配器类型
 *
 */
class GroupsAdapter(private val adapterType: AdapterType,
                    private val joinGroup: (position: Int, group: Group) -> Unit = { _, _ -> })
    : PagedListAdapter<Group, RecyclerView.ViewHolder>(Group.Diff) {

    enum class AdapterType {
        IndexRecommend,
        GroupsRecommend,
        Owned,
        OwnedList,
        RecommendList,
        RegistrationGuideRecommend
    }


    // The view type is the layout id returned by getItemViewType, so that id decides which holder
    // is inflated.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.item_groups_main_my -> IndexRecommendHolder.create(parent)

                else -> throw IllegalArgumentException("Not supported others type.")
            }

    // getItem can give null for a page that has not loaded yet, and bind then skips its whole
    // body.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IndexRecommendHolder -> holder.bind(getItem(position))
        }
    }

    // Every position gets the same view type, set once by adapterType rather than by the item.
    override fun getItemViewType(position: Int): Int = when (adapterType) {
        AdapterType.IndexRecommend -> R.layout.item_groups_main_my
        else -> throw IllegalArgumentException("Not supported others type.")
    }


    internal class IndexRecommendHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {
        companion object {

            fun create(parent: ViewGroup): IndexRecommendHolder = IndexRecommendHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_groups_main_my, parent, false)
            )
        }

        /**
         * apply runs the body with the Group as receiver, so bare names such as name are its
         * properties; a null item leaves the views as they were last bound.
         */
        fun bind(group: Group?) = group?.apply {
            containerView.textGroupName.text = name

            // A missing count is treated as zero, so no badge is shown.
            val pending = pendingAuditCount ?: 0
            // The pending count is only shown to the group's founder
            containerView.textPendingAuditCount.visibility =
                    if (pending > 0 && foundersUserId == Token.userId.toLong()) View.VISIBLE else View.GONE
            // Counts above 99 are capped in the text: 150 shows "99+", while 42 shows "42".
            containerView.textPendingAuditCount.text = if (pending > 99) "99+" else pending.toString()

            // A null thumbnail is passed to the loader as an empty string, together with the
            // placeholder drawable.
            ImageLoaderUtil.loadImgWithPlaceholder(
                    containerView.imageCover.context, containerView.imageCover,
                    pictureWallThumbnail?.toString()
                            ?: "", R.drawable.shape_accent_empty_bg
            )

            ImageLoaderUtil.loadImgWithPlaceholder(
                    containerView.imageAvatar.context,
                    containerView.imageAvatar,
                    foundersAvatar?.toString()
                            ?: "", R.drawable.icon_default_avatar
            )

            // The listener is set again on every bind, so a recycled card opens the group it now
            // shows.
            itemView.setOnClickListener { GroupActivity.start(it.context, this@apply) }
        }
    }

}
