/*
 * Maps a (user id, keyword) pair to a paged listing of that user's followers, with pages numbered
 * from 1. Each page load runs in the view model's coroutine scope and calls its API service. The
 * response becomes a Result, and successOr with a default Pageable() unwraps it. The loaded total
 * is posted as the second half of userFansAndFollowersCount, and the page's list goes to the
 * paging callback.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.core.extensions.post
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserFans

import kotlinx.coroutines.launch

import timber.log.Timber

class FollowersMapFunction(private val viewModel: UserViewModel) : Function<Pair<Int, String>, LiveData<*>> {
    override fun apply(input: Pair<Int, String>): LiveData<*> = with(viewModel) {
        val (userId, keyword) = input
        return@with PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, UserFans> ->
            viewModelScope.launch {
                val result = try {
                    // The page number comes from params.key and the page size from the paging
                    // library's requestedLoadSize.
                    val result = apiService.userFollowers(userId, params.key, params.requestedLoadSize, keyword)
                    if (result.succeeded) {
                        val value = result.data
                        // A successful response without data becomes a complete result that
                        // carries only the message.
                        if (value != null) Result.success(value, result.message) else Result.complete(result.message)
                    } else Result.failure(result.message)
                } catch (ex: Exception) {
                    Timber.tag("OkHttp").e(ex)
                    // Logging and converting the exception lets the callback below still run, so
                    // the paging load is answered.
                    Result.failure<Pageable<UserFans>>(ex)
                }
                val newValue = result.successOr(Pageable())
                with(userFansAndFollowersCount) {
                    // Keep the fans count, replace the followers count with the loaded total
                    val fans = this.value?.first ?: 0
                    post(fans to newValue.total)
                }
                // The next key advances only when items arrived: key 3 with 20 items yields 4,
                // while an empty page yields 3 again.
                callback.onResult(newValue.list, if (newValue.list.isEmpty()) params.key else params.key + 1)
            }
        }
    }
}
