/*
 * Turns a moment id into a paged listing of that moment's comments, with the first key set to 1.
 * Each loadAfter call fetches the page for its key inside the view model's coroutine scope. It
 * then hands the list and the next key to the paging callback. Request errors are logged and
 * treated as an empty page.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.launch
import timber.log.Timber

class MomentCommentsSwitchMap(private val viewModel: MomentsViewModel) : Function<Long, LiveData<*>> {

    override fun apply(momentId: Long) = PageKeyedListing(
        initialKey = 1,
        loadAfter = { params: PageKeyedDataSource.LoadParams<Int>,
                      callback: PageKeyedDataSource.LoadCallback<Int, MomentComment> ->
            viewModel.viewModelScope.launch {
                val service = viewModel.apiService
                val pageResponse: Result<Pageable<MomentComment>> = try {
                    // The page size comes from the paging parameters, not from a fixed number.
                    val response = service.momentComments(momentId, params.key, params.requestedLoadSize)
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
                val list = pageResponse.successOr(Pageable()).list
                // Stay on the same key when the page came back empty.
                val nextKey = if (list.isEmpty()) params.key else params.key + 1
                // Example: key 3 returning 20 comments passes next key 4. An empty or failed page
                // passes key 3 again, so a later loadAfter retries the same page.
                callback.onResult(list, nextKey)
            }
        }
    )
}
