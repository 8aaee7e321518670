package com.renbeno.core.libs.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.ApiException
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Makes page-numbered data sources over a paged API. cachedPredicate loads the first page (the
 * endpoint's own default page); each later page is asked from cacheDelegate(page) first and from
 * apiDelegate(page) when that fails.
 */
class DataSourceFactory<Value>(
    private val cacheDelegate: suspend (page: Int) -> ApiResponse<Pageable<Value>?>,
    private val apiDelegate: suspend (page: Int) -> ApiResponse<Pageable<Value>?>,
    private val cachedPredicate: suspend () -> ApiResponse<Pageable<Value>?>,
    private val retryExecutor: Executor = Executors.newSingleThreadExecutor()
) {
    fun create(): ApiPageKeyedDataSource<Value> =
        ApiPageKeyedDataSource(cacheDelegate, apiDelegate, cachedPredicate, retryExecutor)
}

/**
 * A PageKeyedDataSource keyed by page number. networkState follows every load, initialLoad only the
 * first; a failed load is kept and run again by retryAllFailed().
 */
class ApiPageKeyedDataSource<Value>(
    private val cacheDelegate: suspend (page: Int) -> ApiResponse<Pageable<Value>?>,
    private val apiDelegate: suspend (page: Int) -> ApiResponse<Pageable<Value>?>,
    private val firstPage: suspend () -> ApiResponse<Pageable<Value>?>,
    private val retryExecutor: Executor
) : PageKeyedDataSource<Int, Value>() {

    val networkState = MutableLiveData<Result<*>>()
    val initialLoad = MutableLiveData<Result<*>>()

    @Volatile
    private var retry: (() -> Unit)? = null
    @Volatile
    private var loadedCount = 0

    fun retryAllFailed() {
        val previous = retry
        retry = null
        previous?.let { retryExecutor.execute(it) }
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Value>) {
        networkState.postValue(Result.loading())
        initialLoad.postValue(Result.loading())
        try {
            val page = fetch { firstPage() }
            retry = null
            loadedCount = page.list.size
            val pageNum = if (page.pageNum > 0) page.pageNum else 1
            callback.onResult(page.list, null, nextKey(page, pageNum))
            networkState.postValue(Result.success(page.list))
            initialLoad.postValue(Result.success(page.list))
        } catch (e: Exception) {
            retry = { loadInitial(params, callback) }
            networkState.postValue(Result.failure(e))
            initialLoad.postValue(Result.failure(e))
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Value>) {
        networkState.postValue(Result.loading())
        try {
            val page = try {
                fetch { cacheDelegate(params.key) }
            } catch (e: Exception) {
                fetch { apiDelegate(params.key) }
            }
            retry = null
            loadedCount += page.list.size
            callback.onResult(page.list, nextKey(page, params.key))
            networkState.postValue(Result.success(page.list))
        } catch (e: Exception) {
            retry = { loadAfter(params, callback) }
            networkState.postValue(Result.failure(e))
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Value>) {
        // Paging starts at the first page, so there is never a page before it.
    }

    /** The next page number, or null once a page comes back empty or the total is reached. */
    private fun nextKey(page: Pageable<Value>, pageNum: Int): Int? = when {
        page.list.isEmpty() -> null
        page.total in 1..loadedCount -> null
        else -> pageNum + 1
    }

    private fun fetch(call: suspend () -> ApiResponse<Pageable<Value>?>): Pageable<Value> = runBlocking {
        val response = call()
        if (!response.succeeded) throw ApiException(response.message)
        response.data ?: Pageable()
    }
}
