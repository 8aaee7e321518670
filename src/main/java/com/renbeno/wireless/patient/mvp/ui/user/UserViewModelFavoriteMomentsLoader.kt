/*
 * Loads one page of moments from the API service's favoriteMoments call for a page-keyed paging
 * source. It runs on the view model's coroutine scope, turns the response or any thrown exception
 * into a result, and always passes the page's list plus the next key to the paging callback.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.page.Pageable

import kotlinx.coroutines.launch

import timber.log.Timber

internal class UserViewModelFavoriteMomentsLoader(
    private val model: UserViewModel
) : (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, Moment>) -> Unit {
    override fun invoke(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Moment>
    ) {
        // The request runs in viewModelScope, so it is cancelled along with the view model.
        model.viewModelScope.launch {
            val service = model.apiService
            val result = try {
                val response = service.favoriteMoments(
                    params.key,
                    params.requestedLoadSize
                )
                if (response.succeeded) {
                    if (response.data != null) {
                        // Success with no data becomes a complete result instead of a success.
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
            // A non-success result yields a default Pageable's list. Example: key 3 with items
            // gives next key 4; an empty list keeps key 3.
            val list = successOr(result, Pageable()).list
            // Keep the same page key when nothing was returned, otherwise advance to the next page
            callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
        }
    }
}
