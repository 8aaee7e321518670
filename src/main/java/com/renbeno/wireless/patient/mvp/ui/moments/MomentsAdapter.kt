/*
 * Feeds the paged moments from an event delegate into a RecyclerView. At construction it observes
 * the delegate's current listing and submits each new paged list, calling the commit callback once
 * that list is committed. Every position uses the item_moments layout and a MomentsViewHolder,
 * which takes its per-position expansion state and events from the proxy. Attaching installs the
 * delegate's shared view pool and records the context. refresh either reloads the existing listing
 * or asks the delegate for the first one.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.service.api.isLoading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.Moment

open class MomentsAdapter(
    private val eventDelegate: MomentsAdapterEventDelegate,
    lifecycleOwner: LifecycleOwner,
    private val momentsType: MomentsType,
    private val listingCommitCallback: () -> Unit = {}
) : PagedListAdapter<Moment, RecyclerView.ViewHolder>(Moment.Diff) {
    // Looks up the moment at a position, or null when the position is out of range
    val adapterProxy =
        MomentsAdapterProxy(eventDelegate, momentsType, lifecycleOwner) {
            // With 10 items, positions 0 to 9 reach getItem, while -1 or 10 return null.
            if (it < 0 || itemCount <= it) null else getItem(it)
        }
    // Null until the first attach; detaching does not clear it.
    var context: Context? = null
        private set

    init {
        // switchMap moves observation to each new Listing's pagedList, so lists from a replaced
        // listing are no longer submitted. Observation ends with lifecycleOwner.
        eventDelegate.moments.switchMap { listing -> listing.pagedList }
            .observe(lifecycleOwner) { submitList(it) { listingCommitCallback() } }
    }

    // Any view type other than item_moments throws, and holderEventDelegate must be non-null here
    // or !! throws.
    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.item_moments -> MomentsViewHolder(
            parent,
            momentsType,
            adapterProxy.holderEventDelegate!!,
            eventDelegate.momentsVoteRecycledViewPool,
            eventDelegate.momentsImageRecycledViewPool
        )
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MomentsViewHolder -> {
                // getItem can return null for a placeholder, and the position selects the stored
                // expanded state.
                holder.bind(getItem(position), adapterProxy.holderEventDelegate!!.contentExpanded(position))
            }
        }
    }

    // Every position maps to item_moments, whatever its value.
    @LayoutRes
    override fun getItemViewType(position: Int) = when (position) {
        else -> R.layout.item_moments
    }

    // Rows with no loaded item get -1 as their id.
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1L

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
        // Moment rows come from a pool owned by the delegate, so other lists using the same
        // delegate can reuse them.
        recyclerView.setRecycledViewPool(eventDelegate.momentsRecycledViewPool)
        adapterProxy.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapterProxy.onDetachedFromRecyclerView(recyclerView)
    }

    open fun refresh() {
        // A null value means no listing has been requested yet, so the delegate is asked to load
        // moments of this adapter's type.
        if (eventDelegate.moments.value != null) eventDelegate.moments.value?.refresh()
        else eventDelegate.moments(momentsType)
    }

    // This emits nothing until the delegate holds a listing, then follows that listing's refresh
    // state through isLoading.
    fun isRefreshing(): LiveData<Boolean> =
        eventDelegate.moments.switchMap { it.refreshState }.map { it.isLoading }
}
