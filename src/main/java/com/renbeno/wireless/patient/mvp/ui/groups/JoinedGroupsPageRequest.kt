/*
 * Loads one page of the groups the user has joined and passes it to the paging callback. It holds
 * the launcher, the load params and the callback together. Its suspending run has to be started
 * from a coroutine, which the caller supplies.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.groups.Group
import timber.log.Timber

internal class JoinedGroupsPageRequest(private val launcher: JoinedGroupsPageLauncher, private val params: PageKeyedDataSource.LoadParams<Int>, private val callback: PageKeyedDataSource.LoadCallback<Int, Group>) {

    /**
     * The page number is taken from params.key and the page size from requestedLoadSize.
     */
    suspend fun run() {
        val apiService = launcher.viewModel.apiService
        // A failure, an exception or a successful response with null data all fall back to an
        // empty list through successOr, and exceptions are logged.
        val result: Result<List<Group>> = try {
            val response = apiService.joinedGroups(params.key, params.requestedLoadSize)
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
        // For example, key 2 with 15 groups reports 3 as the next key, and an empty result reports
        // 2 again.
        val list = result.successOr(ArrayList())
        // An empty page keeps the current key instead of advancing
        callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
    }
}
