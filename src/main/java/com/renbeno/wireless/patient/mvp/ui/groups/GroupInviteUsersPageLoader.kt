/*
 * Fetches one page of invitable users for a group and hands it to the paging callback. The request
 * runs in the view model's coroutine scope.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import kotlinx.coroutines.launch
import timber.log.Timber

internal class GroupInviteUsersPageLoader(private val groupId: Long, private val keywords: String?,
                                           private val listing: GroupInviteUsersListing) : Function2<PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, GroupUser>, Unit> {
    /**
     * The page key is the page number. The requested load size is the page size. A null keyword is
     * sent as an empty string.
     */
    override fun invoke(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, GroupUser>) {
        listing.viewModel.viewModelScope.launch {
            val apiService = listing.viewModel.apiService
            // A failed response, an exception or a successful response with null data all give a
            // non-success result, and successOr turns that into an empty list.
            val result: Result<List<GroupUser>> = try {
                val response = apiService.groupInviteUsers(groupId, params.key, params.requestedLoadSize, keywords.orEmpty())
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
            // For example, loading key 3 and getting 20 users reports 4 as the next key, while an
            // empty or failed page reports 3 again.
            val list = result.successOr(ArrayList())
            // An empty page keeps the current key instead of advancing
            callback.onResult(list, if (list.isEmpty()) params.key else (params.key + 1))
        }
    }
}
