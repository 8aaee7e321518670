/*
 * Shows a list of vote options, each as one item_moment_vote_sample row whose text is the option's
 * content. ListAdapter compares submitted lists with MomentVoteDetail.Item.Diff, and the nested
 * Adapter class is the row's view holder that inflates and fills it.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.inflate
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_moment_vote_sample.*

class MomentVoteSampleAdapter :
    ListAdapter<MomentVoteDetail.Item, MomentVoteSampleAdapter.Adapter>(MomentVoteDetail.Item.Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Adapter =
        Adapter(parent)

    override fun onBindViewHolder(holder: Adapter, position: Int) {
        holder.bind(getItem(position))
    }

    class Adapter(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_moment_vote_sample)), LayoutContainer {

        /**
         * Returning itemView lets the synthetic textContent lookup find views inside this row
         * only.
         */
        override val containerView: View = itemView

        /**
         * A null item leaves the row's earlier text in place; the call returns the item, or null.
         */
        fun bind(item: MomentVoteDetail.Item?) = item?.also {
            textContent.text = it.content
        }

    }
}
