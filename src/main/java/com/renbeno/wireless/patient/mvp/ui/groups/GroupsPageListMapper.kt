/*
 * Turns a group-loading request type into a paged listing whose pages come from the view model's
 * API service. apply builds a PageKeyedListing that starts at key 1. Each page load launches a
 * coroutine in the view model's scope and picks the endpoint by the LoadGroupsType subtype. It
 * then turns the response into a Result and passes the list and the next key to the paging
 * callback.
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
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsViewModel.LoadGroupsType

import kotlinx.coroutines.launch

import timber.log.Timber

class GroupsPageListMapper(
    private val model: GroupsViewModel
) : Function<LoadGroupsType, LiveData<*>> {

    /**
     * Each call builds a new listing, so a new type value starts paging again from key 1.
     */
    override fun apply(type: LoadGroupsType): LiveData<*> {
        return PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                  callback: PageKeyedDataSource.LoadCallback<Int, Group> ->
            model.viewModelScope.launch {
                val service: CommonService = model.apiService
                // Any exception is logged and turned into a failure, so the callback is still
                // invoked with an empty page.
                val result = try {
                    val response = when (type) {
                        is LoadGroupsType.Owned -> service.ownedGroups(params.key, params.requestedLoadSize)
                        is LoadGroupsType.Joined -> service.joinedGroups(params.key, params.requestedLoadSize)
                        is LoadGroupsType.Recommend -> service.moreRecommendGroups(
                            params.key, params.requestedLoadSize, type.keywords
                        )
                        is LoadGroupsType.UserCreated -> {
                            val pageResponse = service.userCreatedGroups(
                                params.key, params.requestedLoadSize, type.userId
                            )
                            // This endpoint wraps the groups in a page object; unwrap to a plain list
                            success(pageResponse.data?.list ?: emptyList())
                        }
                    }
                    // A successful response with null data becomes complete rather than success,
                    // which successOr also maps to an empty list.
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
                // Failure and complete both fall back to an empty list. For example, key 3
                // returning groups gives next key 4, while an empty result hands key 3 back.
                val list = result.successOr(ArrayList())
                // An empty page keeps the current key, otherwise the next page follows
                callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
            }
        }
    }
}
