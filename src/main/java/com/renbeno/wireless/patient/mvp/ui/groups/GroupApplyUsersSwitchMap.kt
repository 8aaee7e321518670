/*
 * Builds a paged list of users applying to a group. apply takes a GroupDetail and returns a
 * PageKeyedListing that starts at page 1. For each page it asks for, the load lambda launches a
 * coroutine in the view model's viewModelScope and fetches that page through the view model's
 * CommonService. It then passes the items and the next page key to the paging callback.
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
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplyUser
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail

import kotlinx.coroutines.launch

import timber.log.Timber

class GroupApplyUsersSwitchMap(private val viewModel: GroupsViewModel) : Function<GroupDetail, LiveData<*>> {
    override fun apply(input: GroupDetail) = PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                                                callback: PageKeyedDataSource.LoadCallback<Int, GroupApplyUser> ->
        viewModel.viewModelScope.launch {
            val apiService: CommonService = viewModel.apiService
            // Every outcome becomes a Result, so the callback below is reached in each case. A
            // succeeded response with data gives success, one without data gives complete, and an
            // unsuccessful response or a thrown exception gives failure.
            val result: Result<List<GroupApplyUser>> = try {
                // The group's id picks the group, params.key is the page number and
                // params.requestedLoadSize is the page size. A GroupDetail with a null id is
                // requested as 0.
                val response = apiService.groupApplyUsers(input.id ?: 0L, params.key, params.requestedLoadSize)
                if (response.succeeded) {
                    if (response.data != null) Result.success(response.data!!, response.message)
                    else Result.complete(response.message)
                } else {
                    Result.failure(response.message)
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }
            // An empty ArrayList is the fallback passed to successOr for results that carry no
            // list.
            val listings = successOr(result, ArrayList())
            // An empty page keeps the current key
            val nextPageNo = if (listings.isEmpty()) params.key else params.key + 1
            // For example, with key 3 a page with items reports 4 as the next key, while an empty
            // page reports 3 again.
            callback.onResult(listings, nextPageNo)
        }
    }
}
