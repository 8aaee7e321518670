/*
 * Maps a special's id to a paged listing of its knowledge items, built with 12 and starting at key
 * 1. Each page is fetched on the view model's coroutine scope, and any failure becomes an empty
 * list. The items are cut into rows of up to three, each tagged with a layout flag, before they
 * are handed to the paging callback.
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
import com.renbeno.wireless.patient.mvp.model.specials.SpecialKnowledgeAdapterData
import kotlinx.coroutines.launch
import timber.log.Timber

class SpecialKnowledgeListingMapper(private val model: SpecialViewModel) :
    Function<Long, LiveData<Listing<SpecialKnowledgeAdapterData>>> {

    override fun apply(specialId: Long) = PageKeyedListing(12, initialKey = 1) {
            params: PageKeyedDataSource.LoadParams<Int>,
            callback: PageKeyedDataSource.LoadCallback<Int, SpecialKnowledgeAdapterData> ->
        model.viewModelScope.launch {
            val service = model.apiService
            val result = try {
                val response = service.specialKnowledges(
                    specialId, params.key, params.requestedLoadSize
                )
                // A success without data becomes complete, which successOr then replaces with an
                // empty Pageable.
                if (response.succeeded) {
                    if (response.data != null) Result.success(response.data!!, response.message)
                    else Result.complete(response.message)
                } else Result.failure(response.message)
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
            }
            val list = result.successOr(Pageable()).list
            // Rounds up, e.g. 7 items give 7 / 3 + 1 = 3 groups.
            val groupCount = list.size / 3 + if (list.size % 3 > 0) 1 else 0
            val data = mutableListOf<SpecialKnowledgeAdapterData>()
            for (group in 0 until groupCount)
                // The flag restarts on every page: the first group gets -1, the third gets 1 and
                // every other group gets 0.
                data += SpecialKnowledgeAdapterData(list
                    .subList(group * 3, list.size.let {
                        // The end is clamped to the list size, e.g. group 2 of 7 items takes
                        // subList(6, 7).
                        val end = group * 3 + 3
                        if (end > it) it else end
                    }),
                    // layout flag of the group
                    if (group == 0) -1
                    else if (group == 2) 1
                    else 0)
            // An empty page passes its own key back instead of advancing it.
            callback.onResult(data,
                if (data.isEmpty()) params.key else params.key + 1)
        }
    }
}
