/*
 * Loads one page of the user's owned groups for a PageKeyedDataSource, the same way as the
 * joined-groups loader but calling ownedGroups. The request runs in the view model's scope, and
 * the callback gets the page list and the next page key.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.groups.Group
import kotlinx.coroutines.launch
import timber.log.Timber

internal class OwnedGroupsPageLoader(private val viewModel: GroupsViewModel) :
    Function2<PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, Group>, Unit> {
    override fun invoke(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Group>
    ) {
        viewModel.viewModelScope.launch {
            val result = try {
                val response =
                    viewModel.apiService.ownedGroups(params.key, params.requestedLoadSize)
                if (response.succeeded) {
                    if (response.data != null) {
                        Result.success(response.data!!, response.message)
                    } else Result.complete(response.message)
                } else Result.failure(response.message)
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }.successOr(arrayListOf())
            callback.onResult(
                result,
                if (result.isEmpty()) params.key else params.key + 1
            )
        }
    }
}
