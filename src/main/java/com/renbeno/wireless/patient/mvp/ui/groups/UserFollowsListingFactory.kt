/*
 * Provides a paged listing of followed users whose first page key is 1. Each page load launches a
 * coroutine in the view model's scope and requests that key with the requested load size from the
 * view model's apiService. The response is turned into a Result, and the page's list is then
 * handed to the paging callback. Exceptions are caught, so the callback is still called.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Builds the paged listing of the users followed, loading one page per key.
 */
class UserFollowsListingFactory(
    private val viewModel: GroupsViewModel
) : Function<Unit, LiveData<*>> {


    override fun apply(input: Unit): LiveData<*> = PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                                                      callback: PageKeyedDataSource.LoadCallback<Int, UserFans> ->
        viewModel.viewModelScope.launch {
            val service = viewModel.apiService
            // Exceptions are caught here rather than propagated, so the callback below still runs
            // after a network error.
            val result: Result<Pageable<UserFans>> = try {
                val response = service.userFollows(params.key, params.requestedLoadSize)
                if (response.succeeded) {
                    if (response.data != null) {
                        Result.success(response.data!!, response.message)
                    } else {
                        // A successful response with null data becomes complete, which carries no
                        // page.
                        Result.complete(response.message)
                    }
                } else {
                    Result.failure(response.message)
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }

            // successOr is given an empty Pageable as the fallback, so failed or empty loads pass
            // an empty list.
            val list = result.successOr(Pageable()).list
            // The next key advances only when the page has items: key 3 returning items gives 4,
            // while key 3 returning nothing gives 3 again.
            callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
        }
    }
}
