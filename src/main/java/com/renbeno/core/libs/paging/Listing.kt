package com.renbeno.core.libs.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.renbeno.core.libs.observablelist.ObservableList
import com.renbeno.service.api.Result

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system.
 */
data class Listing<T>(
        // the LiveData of paged lists for the UI to observe
        val pagedList: LiveData<PagedList<T>>,
        // the in-memory items, for listings kept in memory (empty for one paged from the network)
        val list: ObservableList<T, MutableList<T>> = ObservableList(ArrayList()),
        // represents the network request status to show to the user
        val networkState: LiveData<Result<*>>,
        // represents the refresh status to show to the user. Separate from networkState, this
        // value is importantly only when refresh is requested.
        val refreshState: LiveData<Result<*>>,
        // refreshes the whole data and fetches it from scratch.
        private val refresh: () -> Unit,
        // retries any failed requests.
        private val retry: () -> Unit) {

    /**
     * Only runs the refresh function supplied at construction; that function stays private, so
     * callers cannot read or replace it.
     */
    fun refresh() {
        refresh.invoke()
    }

    fun retry() {
        retry.invoke()
    }
}
