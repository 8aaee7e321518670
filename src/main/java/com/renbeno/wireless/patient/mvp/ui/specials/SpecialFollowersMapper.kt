/*
 * Maps a (special id, keyword) pair to a paged listing of that special's followers. Each page load
 * launches a coroutine in the view model's scope and queries apiService.specialFollowers with the
 * page key and the requested load size. The reply is then reduced to a Result. Anything that is
 * not a success falls back to the list of a default Pageable, and that list goes to the paging
 * callback together with the next page key.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SpecialFollowersMapper(private val model: SpecialViewModel) :
    Function<Pair<Long, String>, LiveData<Listing<SpecialMember>>> {

    override fun apply(input: Pair<Long, String>): LiveData<Listing<SpecialMember>> {
        val (specialId, keyword) = input
        return PageKeyedListing(pageSize = 1) { params, callback: PageKeyedDataSource.LoadCallback<Int, SpecialMember> ->
            model.viewModelScope.launch {
                // Every branch yields a Result, so the callback below is reached even when the
                // request fails or throws.
                val result: Result<Pageable<SpecialMember>> = try {
                    val response = model.apiService.specialFollowers(
                        specialId,
                        keyword,
                        params.key,
                        params.requestedLoadSize
                    )
                    if (response.succeeded) {
                        if (response.data != null) {
                            // A succeeded response without data is mapped to complete rather than
                            // success.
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
                // Example: key 3 returning 20 members passes 4 as the next key, while an empty
                // list at key 3 passes 3 again.
                val list = result.successOr(Pageable()).list
                // An empty page keeps the current key
                callback.onResult(
                    list,
                    if (list.isEmpty()) params.key else params.key + 1
                )
            }
        }
    }
}
