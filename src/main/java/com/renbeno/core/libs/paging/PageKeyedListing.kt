/*
 * Builds paged listings: a LiveData holding a Listing whose PagedList reads an in-memory
 * observable list, which a boundary callback fills by calling the caller's page loaders. The
 * general form supplies default initial and before loaders and merges each finished request into
 * that shared list. An INITIAL result replaces the list, AFTER appends and BEFORE prepends.
 * Refresh and retry go to the boundary callback. The Int-keyed overloads map the screens' argument
 * names and suspend APIs onto the general form.
 */
package com.renbeno.core.libs.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.PageKeyedDataSource
import androidx.paging.toLiveData
import com.renbeno.core.libs.observablelist.observableListOf
import com.renbeno.service.api.ApiResponse
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.runBlocking

/**
 * Signature of a loadAfter-style loader: it reads the key and size from the params and reports a
 * page and its adjacent key through the callback.
 */
typealias PageLoader<Key, Value> = (PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit

/**
 * Either initialLoadKey or loadInitial is required, and loadAfter always is. The returned LiveData
 * already holds its Listing, so an observer gets it at once.
 */
fun <Key, Value : Any> PageKeyedListing(
    requestedLoadSize: Int = 30,
    enablePlaceholders: Boolean = true,
    initialLoadKey: Key? = null,
    loadInitial: (
        ((PageKeyedDataSource.LoadInitialParams<Key>, PageKeyedDataSource.LoadInitialCallback<Key, Value>) -> Unit)
    )? = null,
    loadBefore: (
        ((PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit)
    )? = null,
    loadAfter: (
        (PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit
    )
): LiveData<Listing<Value>> {
    // The default initial loader dereferences initialLoadKey with !!, so having neither a key nor
    // a loader is rejected here.
    if (initialLoadKey != null || loadInitial != null) {
        // ok
    } else {
        throw IllegalArgumentException("initialLoadKey == null && loadInitial == null")
    }

    // Shared store: MemoryDataSource reads from it and onPagingCompleted writes to it, so every
    // page lands here.
    val data = observableListOf<Value>()

    // Without a custom initial loader, the first page is loaded through loadAfter starting at initialLoadKey
    val initialLoader = loadInitial ?: { params, callback ->
        loadAfter.invoke(
            PageKeyedDataSource.LoadParams(initialLoadKey!!, params.requestedLoadSize),
            object : PageKeyedDataSource.LoadCallback<Key, Value>() {
                // Adapts the loadAfter result to the initial callback's shape.
                override fun onResult(data: MutableList<Value>, adjacentPageKey: Key?) {
                    // initialLoadKey is passed as the previous-page key and the loader's adjacent
                    // key as the next-page key.
                    callback.onResult(data, initialLoadKey, adjacentPageKey)
                }
            }
        )
    }
    // Without loadBefore, an empty page with no earlier key is reported, so no earlier pages are delivered.
    val beforeLoader = loadBefore ?: { _, callback -> callback.onResult(mutableListOf(), null) }

    // The key argument is ignored. Only the request type decides where the page goes.
    val onPagingCompleted: (PagingRequestHelper.RequestType, Key?, List<Value>) -> Unit = { type, _, list ->
        when (type) {
            PagingRequestHelper.RequestType.INITIAL -> {
                // An INITIAL result replaces the contents. For example, [a, b] then [] becomes
                // empty, and [a] then [c, d] becomes [c, d]. If both lists are empty, nothing is
                // touched.
                if (data.isNotEmpty() && list.isNotEmpty()) {
                    data.clear()
                    data.addAll(list)
                } else if (data.isNotEmpty() && list.isEmpty()) {
                    data.clear()
                } else if (data.isEmpty() && list.isNotEmpty()) {
                    data.addAll(list)
                }
            }
            PagingRequestHelper.RequestType.AFTER -> data.addAll(list)
            // Inserting at index 0 keeps the earlier page in its own order ahead of the existing
            // items.
            PagingRequestHelper.RequestType.BEFORE -> data.addAll(0, list)
        }
    }

    // All loaders run through this callback, so the data source itself never calls the network.
    val boundaryCallback = PagedBoundaryCallback(
        requestedLoadSize,
        enablePlaceholders,
        loadInitial = initialLoader,
        loadBefore = beforeLoader,
        loadAfter = loadAfter,
        handleResponse = onPagingCompleted
    )

    // Refresh and retry are handed out as plain lambdas so the Listing can trigger them without
    // holding the callback.
    val refreshTrigger: () -> Unit = {
        boundaryCallback.refresh()
    }
    val refreshRetry: () -> Unit = {
        boundaryCallback.retryAllFailed()
    }

    val dataSourceFactory = MemoryDataSource.Factory(data)
    // The page size and the initial load hint are both requestedLoadSize, so the first load asks
    // for one page.
    val config = Config(
        pageSize = requestedLoadSize,
        enablePlaceholders = enablePlaceholders,
        initialLoadSizeHint = requestedLoadSize)
    val dataObject = dataSourceFactory.toLiveData(config = config, boundaryCallback = boundaryCallback)

    val networkState = boundaryCallback.networkState
    val initialLoad = boundaryCallback.initialLoad

    return MutableLiveData(Listing<Value>(dataObject,
        data,
        networkState,
        initialLoad,
        refreshTrigger,
        refreshRetry))
}

/**
 * The Int-keyed form under the other argument names the screens use: pageSize is requestedLoadSize, the first key
 * (initialKey, initialPageKey, requestedPage or initialLoadKey) defaults to 1, the loader goes by several names (a
 * trailing lambda is loadAfter), and onCreateDataPageSource makes a new data source for each initial load.
 */
fun <Value : Any> PageKeyedListing(
    pageSize: Int = 30,
    initialKey: Int = 1,
    initialPageKey: Int = initialKey,
    requestedPage: Int = initialPageKey,
    initialLoadKey: Int = requestedPage,
    onCreateDataPageSource: (() -> PageKeyedDataSource<Int, Value>)? = null,
    loader: PageLoader<Int, Value>? = null,
    load: PageLoader<Int, Value>? = null,
    pager: PageLoader<Int, Value>? = null,
    asyncLoader: PageLoader<Int, Value>? = null,
    loadAfter: PageLoader<Int, Value>? = null
): LiveData<Listing<Value>> {
    // Each initial load creates a fresh source and stores it here. fromSource then forwards later
    // loads to the most recent one.
    var source: PageKeyedDataSource<Int, Value>? = null
    val fromSource: PageLoader<Int, Value> = { params, callback -> source!!.loadAfter(params, callback) }
    val initial: ((PageKeyedDataSource.LoadInitialParams<Int>, PageKeyedDataSource.LoadInitialCallback<Int, Value>) -> Unit)? =
        onCreateDataPageSource?.let { create -> { params, callback -> create().also { source = it }.loadInitial(params, callback) } }
    // Only pageSize and the key are passed on, so placeholders stay enabled. The first non-null
    // loader wins: loadAfter, then loader, load, pager and asyncLoader.
    return PageKeyedListing(pageSize, initialLoadKey = initialLoadKey, loadInitial = initial,
        loadAfter = loadAfter ?: loader ?: load ?: pager ?: asyncLoader ?: fromSource)
}

/** Pages initialPage, initialPage + 1, ... from load(page); an empty page ends the list. */
fun <Value : Any> PageKeyedListing(pageSize: Int, initialPage: Int, load: suspend (page: Int) -> ApiResponse<Pageable<Value>?>) =
    PageKeyedListing<Value>(pageSize, initialKey = initialPage) { params, callback ->
        val list = runBlocking { load(params.key) }.data?.list.orEmpty()
        // If page 3 returns five items, the next key is 4. A null or empty response gives a null
        // key and ends paging. runBlocking holds the calling thread until load finishes.
        callback.onResult(list, if (list.isEmpty()) null else params.key + 1)
    }

/** The form that names its loader callback. */
fun <Key, Value : Any> PageKeyedListing(callback: PageLoader<Key, Value>, initialKey: Key) =
    PageKeyedListing<Key, Value>(initialLoadKey = initialKey, loadAfter = callback)
