/*
 * Builds a paged list of a group's members, following the same pattern as the applying-users
 * listing. apply takes a GroupDetail and returns a PageKeyedListing that starts at page 1. Each
 * page load runs in a coroutine in the view model's viewModelScope and calls groupMembers on the
 * view model's CommonService. It then hands the items and the next page key to the paging
 * callback.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser

import kotlinx.coroutines.launch

import timber.log.Timber

class GroupMembersSwitchMap(private val viewModel: GroupsViewModel) : Function<GroupDetail, LiveData<*>> {
    override fun apply(input: GroupDetail) = PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                                                callback: PageKeyedDataSource.LoadCallback<Int, GroupUser> ->
        viewModel.viewModelScope.launch {
            val apiService: CommonService = viewModel.apiService
            // Each response or exception is turned into a Result, so the callback below always
            // gets called. Success means data was present, complete means it succeeded with no
            // data, and failure covers everything else.
            val result: Result<List<GroupUser>> = try {
                // The request uses params.key as the page number and params.requestedLoadSize as
                // the page size. A null group id is sent as 0.
                val response = apiService.groupMembers(input.id ?: 0L, params.key, params.requestedLoadSize)
                if (response.succeeded) {
                    if (response.data != null) Result.success(response.data!!, response.message)
                    else Result.complete(response.message)
                } else {
                    Result.failure(response.message)
                }
            } catch (e: Exception) {
                // Exceptions are logged under the OkHttp tag before they become a failure Result.
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }
            // An empty ArrayList is the fallback passed to successOr for results without a list.
            val listings = successOr(result, ArrayList())
            // An empty page keeps the current key
            val nextPageNo = if (listings.isEmpty()) params.key else params.key + 1
            // For example, a page with items loaded at key 2 reports 3 as the next key, while an
            // empty page reports 2.
            callback.onResult(listings, nextPageNo)
        }
    }
}
