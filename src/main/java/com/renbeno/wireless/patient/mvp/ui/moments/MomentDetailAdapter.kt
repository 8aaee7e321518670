/*
 * Shows a single moment in a RecyclerView by reusing MomentsViewHolder without its list-screen
 * behavior: the more button and header are hidden, most clicks are removed, and the comment button
 * calls onComment. Holder events go through a MomentsAdapterProxy, which is attached to and
 * detached from the RecyclerView along with this adapter. The event delegate is observed for
 * delete and update results: a deleted moment is passed to onMomentDeleted, and an update for the
 * shown id resubmits the list. The started flag decides whether a bound holder plays or pauses,
 * and showMomentMoreDialog clears it before rebinding position 0.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbeno.core.extensions.inflate
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.Moment

/**
 * Shows one moment followed by a divider row. Each update of that moment from onMomentUpdated replaces the whole
 * list with the updated moment.
 */
class MomentDetailAdapter(
    private val eventDelegate: MomentsAdapterEventDelegate,
    lifecycleOwner: LifecycleOwner,
    private val onComment: () -> Unit,
    private val onMomentDeleted: (Moment) -> Unit
) : ListAdapter<Moment, RecyclerView.ViewHolder>(Moment.Diff), LifecycleOwner by lifecycleOwner {

    /**
     * The lambda lets the proxy look up a moment by adapter position in this adapter's current
     * list.
     */
    private val adapterProxy = MomentsAdapterProxy(eventDelegate, MomentsType.Concerned, lifecycleOwner) {
        getItem(it)
    }

    /**
     * Needs a submitted moment: getItem(0) throws on an empty list, and the !! throws if
     * holderEventDelegate is null. Clearing started and then rebinding position 0 makes
     * onBindViewHolder pause that holder.
     */
    fun showMomentMoreDialog() {
        adapterProxy.holderEventDelegate!!.showMomentMoreDialog(getItem(0))
        started = false
        notifyItemChanged(0)
    }

    init {
        // Only Success results with non-null data reach onMomentDeleted. All other results are
        // ignored.
        eventDelegate.onMomentDeleted.observe(lifecycleOwner) {
            if (it is Result.Success) it.data?.let { moment -> onMomentDeleted(moment) }
        }
        // `this` delegates LifecycleOwner to lifecycleOwner, so both observers share one
        // lifecycle. An update with a different id, or any update while the list is empty, is
        // dropped. A match replaces the list with the new moment, which ListAdapter diffs through
        // Moment.Diff.
        eventDelegate.onMomentUpdated.observe(this) {
            if (it is Result.Success) it.data?.takeIf { moment -> moment.id == currentList.firstOrNull()?.id }?.let { moment -> submitList(listOf(moment)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_moments -> {
                // The holder receives the delegate's vote and image RecycledViewPools and the
                // proxy's holder delegate, which must be non-null here.
                MomentsViewHolder(
                    parent, MomentsType.Concerned, adapterProxy.holderEventDelegate!!,
                    eventDelegate.momentsVoteRecycledViewPool, eventDelegate.momentsImageRecycledViewPool
                ).apply {
                    // These settings are applied once at creation. onBindViewHolder clears the
                    // remaining click targets again on every bind.
                    containerView.findViewById<AppCompatImageView>(R.id.buttonMore).visibility = View.GONE
                    containerView.findViewById<FrameLayout>(R.id.buttonComment).setOnClickListener {
                        onComment()
                    }
                    containerView.findViewById<FrameLayout>(R.id.layoutContent).setOnClickListener(null)
                    itemView.setOnClickListener(null)
                }
            }
            R.layout.divider -> DividerViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    // One extra item at the end for the divider
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With one moment itemCount is 2, so position 1 is the divider and position 0 is the
            // moment. With an empty list, position 0 is the divider. The returned view types are
            // layout ids, and onCreateViewHolder switches on them.
            itemCount - 1 -> R.layout.divider
            else -> R.layout.item_moments
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DividerViewHolder matches no branch, so the divider is never bound.
        when (holder) {
            is MomentsViewHolder -> {
                val moment = getItem(position) ?: return
                holder.bind(moment, true)
                // The detail view always shows the full text, so the content is expanded and the
                // expand button is hidden.
                holder.containerView.findViewById<MomentContentTextView>(R.id.textContentNew).expand(true)
                holder.containerView.findViewById<TextView>(R.id.buttonExpand).visibility = View.GONE
                holder.containerView.findViewById<FrameLayout>(R.id.buttonComment).setOnClickListener { onComment() }
                holder.containerView.findViewById<LinearLayout>(R.id.layoutHeader).setOnClickListener(null)
                // Its 查看详情 leads to this screen, so the strip is hidden here.
                holder.containerView.findViewById<LinearLayout>(R.id.layoutHeader).visibility = View.GONE
                holder.containerView.findViewById<LinearLayout>(R.id.layoutMeta).setOnClickListener(null)
                holder.containerView.findViewById<MomentContentTextView>(R.id.textContentNew).setOnClickListener(null)
                holder.containerView.findViewById<MomentContentTextView>(R.id.textForwardNew).setOnClickListener(null)
                holder.itemView.setOnClickListener(null)
                // started stays true until showMomentMoreDialog runs, and nothing here sets it
                // back, so every later bind pauses the holder.
                if (started) holder.play()
                else holder.pause()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Attachment is forwarded only to the proxy; the ListAdapter super implementation is not
        // called.
        adapterProxy.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapterProxy.onDetachedFromRecyclerView(recyclerView)
    }

    // Whether bound moment media should play; cleared once the more dialog is shown
    private var started = true

    /**
     * Inflates R.layout.divider and carries no data.
     */
    class DividerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.divider))
}
