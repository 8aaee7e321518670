/*
 * Loads one page of recommended news for a PageKeyedDataSource. The request runs in the view
 * model's scope, and the API reply or any thrown Exception is folded into a Result. The callback
 * then receives the page's list together with the next page key.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.main.IndexRecommendNews
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IndexRecommendNewsLoader(private val viewModel: IndexViewModel) :
    (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, IndexRecommendNews>) -> Unit {

    override fun invoke(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, IndexRecommendNews>
    ) {
        viewModel.viewModelScope.launch {
            // Wrap the API response (or any request error) into a Result
            val result: Result<Pageable<IndexRecommendNews>> = try {
                val response = viewModel.apiService.indexRecommendNews(params.key, params.requestedLoadSize)
                // A successful reply without data becomes complete and a failed reply becomes
                // failure; both fall back to the default Pageable below.
                if (response.succeeded) {
                    if (response.data != null) {
                        Result.success(response.data!!, response.message)
                    } else {
                        Result.complete(response.message)
                    }
                } else {
                    Result.failure(response.message)
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }
            val list = result.successOr(Pageable()).list
            // The next key steps by one while pages have items: key 3 returning 10 items hands
            // back 4, and an empty page hands back 0.
            callback.onResult(list, if (list.isNotEmpty()) params.key + 1 else 0)
        }
    }
}
