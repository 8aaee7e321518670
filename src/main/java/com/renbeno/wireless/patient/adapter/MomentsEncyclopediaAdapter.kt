/*
 * Connects a moments feed to a RecyclerView in which every row is a MomentsViewHolder. At
 * construction it observes eventDelegate.moments, switches to each listing's paged list, submits
 * that list, and runs listingCommitCallback once the list is committed. Per-row events and
 * expanded state come from adapterProxy, which looks up items through a range-checked lambda.
 * Attaching the adapter records the context and installs the delegate's shared view pool. refresh
 * and isRefreshing both work through the current listing held in eventDelegate.moments.
 */
package com.renbeno.wireless.patient.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.service.api.isLoading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapterEventDelegate
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapterProxy
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewHolder

class MomentsEncyclopediaAdapter(
        private val eventDelegate: MomentsAdapterEventDelegate,
        lifecycleOwner: LifecycleOwner,
        private val momentsType: MomentsType,
        internal val listingCommitCallback: () -> Unit = {}
) : PagedListAdapter<Moment, RecyclerView.ViewHolder>(Moment.Diff) {

    // This stays null until onAttachedToRecyclerView runs.
    var context: Context? = null
        private set

    // Item lookup that yields null for out-of-range positions
    protected val adapterProxy = MomentsAdapterProxy(eventDelegate, momentsType, lifecycleOwner, { position ->
        if (position < 0 || itemCount <= position) null else getItem(position)
    })

    // switchMap moves to the newest listing's paged list each time the delegate posts a new
    // listing. The callback runs only after the diff has been applied.
    init {
        eventDelegate.moments.switchMap { listing -> listing.pagedList }.observe(lifecycleOwner, Observer { pagedList ->
            submitList(pagedList) { listingCommitCallback() }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // holderEventDelegate must be non-null by the time views are created, otherwise the !!
            // throws. The nested vote and image pools come from eventDelegate.
            R.layout.item_moments -> MomentsViewHolder(parent, momentsType, adapterProxy.holderEventDelegate!!, eventDelegate.momentsVoteRecycledViewPool, eventDelegate.momentsImageRecycledViewPool)
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The expanded state is looked up by position, so a recycled holder shows the state
        // recorded for its current row.
        when (holder) {
            is MomentsViewHolder -> holder.bind(getItem(position), adapterProxy.holderEventDelegate!!.contentExpanded(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_moments
    }

    // Placeholders, and rows whose item is null, report -1.
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
        // Holders in the shared pool can be reused by any RecyclerView that is given the same
        // pool.
        recyclerView.setRecycledViewPool(eventDelegate.momentsRecycledViewPool)
        adapterProxy.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        adapterProxy.onDetachedFromRecyclerView(recyclerView)
    }

    // If no listing exists yet, this asks the delegate to create one for momentsType instead of
    // refreshing.
    fun refresh() {
        if (eventDelegate.moments.value != null)
            eventDelegate.moments.value?.refresh()
        else
            eventDelegate.moments(momentsType)
    }

    // Each call builds a new LiveData that follows whichever listing is current and reports true
    // while its refresh state is loading.
    fun isRefreshing(): LiveData<Boolean> {
        return eventDelegate.moments.switchMap { listing -> listing.refreshState }.map { state -> state.isLoading() }
    }
}
