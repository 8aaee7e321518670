/*
 * Lists a vote's items as cards with text, a percentage and a progress bar, and sends taps back
 * through the userVote callback. On construction it picks the item with the highest vote rate and
 * submits the vote's items; each bind then styles a card from the shared voteDetail and that top
 * item's id. Percentages, bars and borders depend on whether the user has voted or can still vote.
 * A tap passes the tapped item when it is a new choice the user may make, asking for confirmation
 * first if a vote already exists, and passes null otherwise.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail.Item
import kotlinx.android.extensions.LayoutContainer

class MomentVoteAdapter(private val voteDetail: MomentVoteDetail,
                        private val userVote: (MomentVoteDetail.Item?) -> Unit) :
        ListAdapter<MomentVoteDetail.Item, MomentVoteAdapter.VoteViewHolder>(Item.Diff) {

    /**
     * Id of the item drawn as the top-rated one; -1 means none.
     */
    private var maxVoteRateItemId = -1L

    init {
        // id of the item with the highest vote rate, or -1 if there are no items
        maxVoteRateItemId =
                voteDetail.items?.let {
                    // Linear scan where a null rate counts as 0 and only a strictly larger rate
                    // replaces the current best, so ties keep the earlier item. Example: rates 30,
                    // null, 50, 50 pick the third item; a single item is picked outright; an empty
                    // or null list yields -1.
                    var item: Item? = null
                    val iterator = it.iterator()
                    if (iterator.hasNext()) {
                        item = iterator.next()
                        if (iterator.hasNext()){
                            var max = item!!.itemVoteRate ?: 0f
                            do {
                                val next = iterator.next()
                                val percent = next.itemVoteRate?:0f
                                if (max < percent){
                                    max = percent
                                    item = next
                                }
                            }while (iterator.hasNext())
                        }
                    }
                    return@let item
                }?.voteItemId ?: -1L

        // Items are submitted once here, after the top item is known, so bind always sees a
        // settled maxVoteRateItemId.
        submitList(voteDetail.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VoteViewHolder(parent,userVote)

    override fun onBindViewHolder(holder: VoteViewHolder, position: Int) {
        holder.bind(getItem(position),voteDetail,maxVoteRateItemId)
    }

    class VoteViewHolder(parent: ViewGroup,private val userVote: (MomentVoteDetail.Item?) -> Unit) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.item_moment_vote)),LayoutContainer{

        override val containerView = itemView

        /**
         * A null item skips all binding and leaves the recycled view as it was.
         */
        fun bind(item: MomentVoteDetail.Item?,voteDetail: MomentVoteDetail,maxVoteRateItemId: Long) = item?.apply {
            // Percent and bar show only after voting or when voting is closed; while a vote is
            // still possible they are hidden.
            containerView.findViewById<TextView>(R.id.textPercent).visibility =
                    if (voteDetail.voted || !voteDetail.ableToVote) View.VISIBLE else View.GONE
            containerView.findViewById<ProgressBar>(R.id.progress).visibility =
                    if (voteDetail.voted || !voteDetail.ableToVote) View.VISIBLE else View.GONE
            containerView.findViewById<TextView>(R.id.textContent).text = content
            // The raw rate is shown unrounded, and a null rate prints as "null%".
            containerView.findViewById<TextView>(R.id.textPercent).text = "$itemVoteRate%"
            // The check mark marks the user's own pick and is cleared otherwise, since recycled
            // views keep old drawables.
            if (voteDetail.voted && voteItemId == voteDetail.voteItemId){
                containerView.findViewById<TextView>(R.id.textContent).setCompoundDrawables(0,0, R.drawable.ic_moment_vote_checked,0)
            }else{
                containerView.findViewById<TextView>(R.id.textContent).setCompoundDrawables(0,0, 0,0)
            }
            // The top item's rate goes to secondaryProgress with progress zeroed, all others the
            // reverse, so only one bar value is non-zero; toInt truncates, e.g. 42.7 becomes 42.
            if (maxVoteRateItemId == voteItemId){
                containerView.findViewById<ProgressBar>(R.id.progress).progress = 0
                containerView.findViewById<ProgressBar>(R.id.progress).secondaryProgress = itemVoteRate?.toInt() ?: 0
            }else{
                containerView.findViewById<ProgressBar>(R.id.progress).progress = itemVoteRate?.toInt() ?: 0
                containerView.findViewById<ProgressBar>(R.id.progress).secondaryProgress = 0
            }
            // A 1dp border appears only while the user can vote and has not voted yet.
            containerView.findViewById<MaterialCardView>(R.id.cardView).strokeWidth = if (voteDetail.voted || !voteDetail.ableToVote) 0 else 1.dp
            containerView.findViewById<MaterialCardView>(R.id.cardView).setRippleColorResource(if (!voteDetail.ableToVote || voteDetail.voteItemId == voteItemId) android.R.color.transparent else android.R.color.darker_gray)
            itemView.setOnClickListener {
                // A tap on an item other than the current choice while voting is allowed counts as
                // a vote; if a vote already exists the user must confirm the change first.
                if (voteDetail.ableToVote && voteDetail.voteItemId != voteItemId){
                    if (voteDetail.voted){
                        itemView.context.showConfirmPopup(msg = "您确定要修改投票内容？", confirmListener = { userVote(item) })
                    }else{
                        userVote(item)
                    }
                }else{
                    // Taps on the current choice, or any tap when voting is not allowed, report
                    // null.
                    userVote(null)
                }
            }
        }

    }

}
