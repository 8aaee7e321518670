/*
 * Loads one page of recommended patients for a page-keyed paging source. Each invoke launches the
 * request in the view model's scope and folds the response or exception into a Result. It then
 * passes that page's list and the next key to the paging callback, so the callback is reached on
 * every path that returns or throws an Exception.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.moments.RecommendPatient
import com.renbeno.wireless.patient.mvp.model.page.Pageable

import kotlinx.coroutines.launch

import timber.log.Timber

private class MomentsViewModelRecommendPatientsLambda(private val viewModel: MomentsViewModel) :
    Function2<PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, RecommendPatient>, Unit> {
    override fun invoke(
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, RecommendPatient>
    ) {
        viewModel.viewModelScope.launch {
            val result = try {
                val response = viewModel.apiService.recommendPatient(
                    params.key,
                    params.requestedLoadSize
                )
                if (response.succeeded) {
                    val data = response.data
                    if (data != null) {
                        Result.success(data, response.message)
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
            // The list comes from successOr with a fresh Pageable as the fallback, so failure and
            // complete results still yield a list to report.
            val list = result.successOr(Pageable()).list
            // With items, the next key is the current key plus one, so key 3 gives 4. An empty
            // list repeats the current key, so key 3 gives 3.
            callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
        }
    }
}
