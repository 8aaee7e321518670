/*
 * Serves recommended groups as a paged LiveData listing that fetches only one real page. Key 1
 * loads from the service on the view model's scope, and any later key returns an empty list.
 * Service wraps the network response in a Result, and a failed Result uses an empty list as the
 * fallback.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.groups.Group

import kotlinx.coroutines.launch

import timber.log.Timber

class IndexRecommendGroupsListing(private val model: IndexViewModel) :
    Function<Unit, LiveData<*>> {

    override fun apply(input: Unit?): LiveData<*> {
        return PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                 callback: PageKeyedDataSource.LoadCallback<Int, Group> ->
            // Recommended groups come as a single page
            if (params.key > 1) {
                callback.onResult(arrayListOf(), 1)
            } else {
                model.viewModelScope.launch {
                    val response = service(model.apiService)
                    val list = response.successOr(emptyList())
                    // If page 1 comes back empty, the key stays at 1.
                    callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
                }
            }
        }
    }

    private suspend fun service(service: CommonService): Result<List<Group>> {
        return try {
            val response = service.recommendGroups()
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
            // Exceptions are logged under the OkHttp tag and returned as a failure instead of
            // propagating into the coroutine.
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
    }
}
