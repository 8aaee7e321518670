/*
 * Drives page loading for a PagedList from its boundary events. It uses caller-supplied load
 * lambdas shaped like PageKeyedDataSource calls and hands each loaded page to handleResponse.
 * Boundary events and refresh lead into three request paths, INITIAL, AFTER and BEFORE, and each
 * runs through a PagingRequestHelper on the given executor. The INITIAL path sets both page keys.
 * AFTER and BEFORE then advance one key each and stop once that key becomes null. Request status
 * reaches networkState through the helper's listener, while initialLoad tracks only the INITIAL
 * path.
 */
package com.renbeno.core.libs.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.renbeno.service.api.Result
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Every request receives requestedLoadSize unchanged as its load size, but only the initial
 * request receives enablePlaceholders. The default executor argument is evaluated per
 * construction, so each instance built without one gets its own new single-thread executor.
 */
class PagedBoundaryCallback<Key, Value>(private val requestedLoadSize: Int,
                                        private val enablePlaceholders: Boolean = true,
                                        ioExecutor: Executor = Executors.newSingleThreadExecutor(),
                                        private val loadInitial: (params: PageKeyedDataSource.LoadInitialParams<Key>, callback: PageKeyedDataSource.LoadInitialCallback<Key, Value>) -> Unit,
                                        private val loadBefore: (params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit,
                                        private val loadAfter: (params: PageKeyedDataSource.LoadParams<Key>, callback: PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit,
                                        private val handleResponse: (type: PagingRequestHelper.RequestType, lastPageKey: Key?, page: List<Value>) -> Unit) : PagedList.BoundaryCallback<Value>() {

    /**
     * All three request paths share this helper and the listener registered in init, so
     * networkState reflects every request type together.
     */
    private val helper = PagingRequestHelper(ioExecutor)

    /**
     * Key for forward loads. Each successful INITIAL or AFTER load overwrites it with the
     * nextPageKey it received. Once it is null, no further AFTER request is issued.
     */
    private var adjacentPageKey: Key? = null

    /**
     * Key for earlier pages, set by INITIAL and BEFORE loads. Once it is null, no further
     * BEFORE request is issued.
     */
    private var beforePageKey: Key? = null

    /**
     * Only the helper listener sets this. It holds loading, the first recorded error, or success
     * carrying an empty list.
     */
    val networkState = MutableLiveData<Result<*>>()
    /**
     * Only the INITIAL path sets this, including when it runs through refresh. AFTER and BEFORE
     * loads never touch it.
     */
    val initialLoad = MutableLiveData<Result<*>>()

    init {
        helper.addListener(object : PagingRequestHelper.Listener {
            override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
                // Order matters here. Any running request shows as loading even if another type
                // has failed, and an error shows only when nothing is running.
                when {
                    report.hasRunning() -> networkState.postValue(Result.loading())
                    report.hasError() -> networkState.postValue(Result.failure(getError(report)))
                    else -> networkState.postValue(Result.success(Collections.EMPTY_LIST))
                }
            }
        })
    }

    fun retryAllFailed(): Boolean = helper.retryAllFailed()

    /**
     * This reuses the INITIAL path. On success it overwrites both keys, so paging restarts from
     * whatever keys the new first page returns.
     */
    fun refresh() {
        onZeroItemsLoaded()
    }

    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL, object : PagingRequestHelper.Request {
            override fun run(callback: PagingRequestHelper.Request.Callback) {

                initialLoad.postValue(Result.Loading)

                try {
                    // Suppose the first page answers with previousPageKey null and nextPageKey 2.
                    // Then beforePageKey stays null, so front loads are skipped, and the next end
                    // load calls loadAfter with key 2 and requestedLoadSize.
                    loadInitial(PageKeyedDataSource.LoadInitialParams(requestedLoadSize, enablePlaceholders),
                            object : PageKeyedDataSource.LoadInitialCallback<Key, Value>() {

                                // Both onResult overloads behave the same, and position and
                                // totalCount are ignored. handleResponse receives the newly stored
                                // next key, not the key that produced this page.
                                override fun onResult(data: List<Value>, position: Int, totalCount: Int, previousPageKey: Key?, nextPageKey: Key?) {
                                    adjacentPageKey = nextPageKey
                                    beforePageKey = previousPageKey
                                    handleResponse(PagingRequestHelper.RequestType.INITIAL, adjacentPageKey, data)
                                    callback.recordSuccess()
                                    initialLoad.postValue(Result.success(Collections.EMPTY_LIST))
                                }

                                override fun onResult(data: List<Value>, previousPageKey: Key?, nextPageKey: Key?) {
                                    adjacentPageKey = nextPageKey
                                    beforePageKey = previousPageKey
                                    handleResponse(PagingRequestHelper.RequestType.INITIAL, adjacentPageKey, data)
                                    callback.recordSuccess()
                                    initialLoad.postValue(Result.success(Collections.EMPTY_LIST))
                                }
                            })
                } catch (e: Exception) {
                    // Only exceptions thrown while loadInitial runs land here. They fail the
                    // INITIAL request in the helper and are also posted to initialLoad.
                    callback.recordFailure(e)
                    initialLoad.postValue(Result.failure(e))
                }
            }
        })

    }

    override fun onItemAtEndLoaded(itemAtEnd: Value) {
        onItemAtEndLoaded()
    }

    /**
     * This public no-argument form lets callers trigger a forward load without an item, and the
     * override delegates to it. The key is checked at this point but read again with !! when the
     * request actually runs.
     */
    fun onItemAtEndLoaded() {
        if (adjacentPageKey != null) {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER, object : PagingRequestHelper.Request {
                override fun run(callback: PagingRequestHelper.Request.Callback) {
                    try {
                        loadAfter(PageKeyedDataSource.LoadParams(adjacentPageKey!!, requestedLoadSize),
                                object : PageKeyedDataSource.LoadCallback<Key, Value>() {

                                    // A null nextPageKey here ends forward paging, because the
                                    // guard above then blocks any further AFTER request.
                                    override fun onResult(data: List<Value>, nextPageKey: Key?) {
                                        adjacentPageKey = nextPageKey
                                        handleResponse(PagingRequestHelper.RequestType.AFTER, adjacentPageKey, data)
                                        callback.recordSuccess()
                                    }
                                })
                    } catch (e: Exception) {
                        // The failure is recorded only in the helper, so it appears in
                        // networkState but not in initialLoad.
                        callback.recordFailure(e)
                    }
                }
            })
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: Value) {
        onItemAtFrontLoaded()
    }

    /**
     * Mirrors the forward path, using beforePageKey and the BEFORE request type.
     */
    fun onItemAtFrontLoaded() {
        if (beforePageKey != null) {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.BEFORE, object : PagingRequestHelper.Request {
                override fun run(callback: PagingRequestHelper.Request.Callback) {
                    try {
                        loadBefore(PageKeyedDataSource.LoadParams(beforePageKey!!, requestedLoadSize),
                                object : PageKeyedDataSource.LoadCallback<Key, Value>() {
                                    // The key returned here, although the parameter is named
                                    // nextPageKey, replaces beforePageKey and is what
                                    // handleResponse receives. A null value stops backward paging.
                                    override fun onResult(data: List<Value>, nextPageKey: Key?) {
                                        beforePageKey = nextPageKey
                                        handleResponse(PagingRequestHelper.RequestType.BEFORE, beforePageKey, data)
                                        callback.recordSuccess()
                                    }
                                })
                    } catch (e: Exception) {
                        callback.recordFailure(e)
                    }
                }
            })
        }
    }

    // First error recorded across all request types
    private fun getError(report: PagingRequestHelper.StatusReport): Throwable =
            PagingRequestHelper.RequestType
            .values()
            .mapNotNull { report.getErrorFor(it) }
            .first()
}
