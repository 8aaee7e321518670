/*
 * Builds a paged LiveData of group recommendations for a given group. Every load fetches the whole
 * recommendation list at once, in the view model's coroutine scope, and ignores the key and size
 * in the load params.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupRecommendationsListing(private val viewModel: GroupsViewModel) : Function<GroupDetail, LiveData<*>> {
    /**
     * A leaf group asks for the recommendations of its parent, and any other group asks with its
     * own id.
     */
    override fun apply(it: GroupDetail): LiveData<*> = PageKeyedListing(initialKey = 1) { _, callback ->
        viewModel.viewModelScope.launch {
            val apiService = viewModel.apiService
            // A failure, an exception or null data all end as an empty list through successOr.
            val result = try {
                val response = apiService.recommendation(if (it.isLeaf) it.parentId else it.id)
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
            // The next key passed is always 0, whatever key was loaded.
            callback.onResult(result.successOr(ArrayList()), 0)
        }
    }
}
