/*
 * Exposes a key-paged loader as a LiveData list driven by explicit previous, next, refresh and
 * retry calls. The caller's loader lambdas go to a PagedBoundaryCallback, and its handleResponse
 * posts each loaded page into list. networkState and refreshState read their values from that same
 * callback.
 */
package com.renbeno.core.libs.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result

class KeyPaginator<Key : Any, Value : Any>(requestedLoadSize: Int = 30,
                                           initialLoadKey: Key? = null,
                                           loadInitial: ((PageKeyedDataSource.LoadInitialParams<Key>, PageKeyedDataSource.LoadInitialCallback<Key, Value>) -> Unit)? = null,
                                           loadBefore: ((PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit)? = null,
                                           loadAfter: (PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit) {
    private val _list = MutableLiveData<List<Value>>()
    val list: LiveData<List<Value>> = _list

    init {
        // The fallback initial loader below uses initialLoadKey!!, so construction fails early
        // unless a key or an initial loader is supplied.
        require(initialLoadKey != null || loadInitial != null) { "initialLoadKey == null && loadInitial == null" }
    }

    /**
     * When loadInitial is null, the first page is fetched through loadAfter, using initialLoadKey
     * and the requested size.
     */
    private val boundaryCallback = PagedBoundaryCallback<Key, Value>(requestedLoadSize,
            loadInitial = loadInitial ?: { loadParams, loadCallback ->
                loadAfter.invoke(PageKeyedDataSource.LoadParams(initialLoadKey!!, loadParams.requestedLoadSize),
                        object : PageKeyedDataSource.LoadCallback<Key, Value>() {
                            override fun onResult(data: MutableList<Value>, adjacentPageKey: Key?) {
                                // The adapter turns an after-style result into an initial one,
                                // reporting initialLoadKey as the previous key and the returned
                                // key as the next key.
                                loadCallback.onResult(data, initialLoadKey, adjacentPageKey)
                            }
                        })
            },
            loadBefore = loadBefore ?: { _: PageKeyedDataSource.LoadParams<Key>, _: PageKeyedDataSource.LoadCallback<Key, Value> -> },
            loadAfter = loadAfter,
            handleResponse = { requestType: PagingRequestHelper.RequestType, _: Key?, data: List<Value> ->
                when (requestType) {
                    // Every request type posts the new page as the whole value, replacing what
                    // list held before, and the key is ignored; postValue allows loaders to answer
                    // off the main thread.
                    PagingRequestHelper.RequestType.INITIAL -> _list.postValue(data)
                    PagingRequestHelper.RequestType.AFTER -> _list.postValue(data)
                    PagingRequestHelper.RequestType.BEFORE -> _list.postValue(data)
                }
            })

    val networkState: LiveData<Result<*>>
        get() = boundaryCallback.networkState

    val refreshState: LiveData<Result<*>>
        get() = boundaryCallback.initialLoad

    fun previous() {
        boundaryCallback.onItemAtFrontLoaded()
    }

    fun next() {
        boundaryCallback.onItemAtEndLoaded()
    }

    fun refresh() {
        boundaryCallback.refresh()
    }

    fun retry() = boundaryCallback.retryAllFailed()
}
