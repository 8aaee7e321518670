/*
 * Maps a user id and optional search keywords to a paged listing of that user's fans. Each page
 * load launches a coroutine in the view model's scope and calls the service with the page key,
 * page size and keywords. The reply is turned into a Result, and the page's list is passed to the
 * paging callback. Each page that makes a request also posts its total into the view model's
 * shared fans-and-followers count.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renbeno.core.extensions.post
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.coroutines.launch
import timber.log.Timber

class UserFansListingMapper(
    val viewModel: UserViewModel
) : Function<Pair<Int, String?>, LiveData<*>> {
    /**
     * The first item of the pair is the user id and the second is the keywords. The load lambda
     * captures both for every page of this listing.
     */
    override fun apply(input: Pair<Int, String?>): LiveData<*> {
        val userId = input.first
        val keywords = input.second
        // Paging starts at page 1, so the first request asks for key 1.
        return PageKeyedListing<UserFans>(
            initialKey = 1
        ) { params, callback ->
            // An empty keyword gives an empty page without a request; a null keyword still loads
            if (keywords != null && keywords.isEmpty()) {
                callback.onResult(listOf(), params.key)
            } else {
                viewModel.viewModelScope.launch {
                    val service = viewModel.apiService
                    val result: Result<Pageable<UserFans>> = try {
                        val response = service.userFans(
                            userId,
                            params.key,
                            params.requestedLoadSize,
                            keywords
                        )
                        if (response.succeeded) {
                            val data = response.data
                            if (data != null) {
                                Result.success(data, response.message)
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
                    val pageable = result.successOr(Pageable())
                    // Only the first value of the count pair is replaced, with this page's total.
                    // The second value is kept, or 0 if nothing was posted yet. A failed load
                    // posts the total of the fallback Pageable.
                    viewModel.userFansAndFollowersCount.post(
                        pageable.total to (viewModel.userFansAndFollowersCount.value?.second ?: 0)
                    )
                    val list = pageable.list
                    // At key 2, a page of five items passes 3 as the next key, while an empty page
                    // passes 2 again.
                    callback.onResult(list, if (list.isNotEmpty()) params.key + 1 else params.key)
                }
            }
        }
    }
}
