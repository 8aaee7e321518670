/*
 * A list adapter that shows activity banners on the index screen. Each holder keeps a reference to
 * its adapter, so that binding can read how many banners there are and size the card to match.
 * Tapping a banner opens the news screen for that item's link.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_index_activity.view.*

class IndexActivityAdapter :
        ListAdapter<IndexActivity, IndexActivityAdapter.ViewHolder>(
                IndexActivity.Diff
        ) {
    // Passing this lets the holder read itemCount when it binds.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_index_activity, parent, false), this
            )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(override val containerView: View, private val adapter: RecyclerView.Adapter<*>) :
            RecyclerView.ViewHolder(containerView),
            LayoutContainer {

        fun bind(item: IndexActivity?) = item?.apply {
            // With several banners, give each a fixed width so the next one peeks in
            if (adapter.itemCount > 1) {
                // The cast expects MarginLayoutParams from the parent. With 3 banners each card is
                // 320dp wide, and a single banner keeps the width from the layout.
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = 320.dp
                }
            }

            // The image is loaded with 16dp rounded corners.
            containerView.iv_index_banner.load(picture.toString(), radius = 16.dp)
            itemView.setOnClickListener {
                // With an empty link, tapping the banner does nothing.
                if (linkUrl.isNotEmpty()) {
                    RenbenoNewsActivity.actionNews(it.context, linkUrl)
                }
            }
        }
    }
}
