/*
 * Turns a (special id, group ids, keyword) triple into a page-keyed listing of members, in the
 * shape of a switchMap function that builds a new listing for each query. Each page load runs in
 * the view model's scope and picks an endpoint by the first group id. The response is reduced to a
 * Pageable, with a default empty Pageable on failure or exception. The callback then gets the
 * page's list and the next key.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import kotlinx.coroutines.launch
import timber.log.Timber

class SpecialMembersSwitchMap(
    private val model: SpecialViewModel
) : Function<Triple<Long, Array<Long>, String>, LiveData<Listing<SpecialMember>>> {

    override fun apply(value: Triple<Long, Array<Long>, String>): LiveData<Listing<SpecialMember>> {
        val (specialId, groupIds, keyword) = value
        // Paging starts from key 1, and each key is passed to the endpoint as the page number.
        return PageKeyedListing<SpecialMember>(
            initialKey = 1,
            load = { params, callback ->
                model.viewModelScope.launch {
                    val service = model.apiService
                    val resultPageable = try {
                        // An empty groupIds array throws when its first element is read, and that
                        // is caught below like any other error.
                        with(service) {
                            // Reserved group ids select the applicant and expert lists
                            when (groupIds[0]) {
                                -1L -> specialApplyMembers(specialId, keyword, params.key, params.requestedLoadSize)
                                -999L -> specialExpertMembers(specialId, keyword, params.key, params.requestedLoadSize)
                                else -> specialGroupMembers(specialId, groupIds.joinToString(","), keyword, params.key, params.requestedLoadSize)
                            }
                        }.let { response ->
                            if (response.succeeded) {
                                if (response.data != null) {
                                    Result.success(response.data!!, response.message)
                                } else {
                                    Result.complete<Pageable<SpecialMember>>(response.message)
                                }
                            } else {
                                Result.failure<Pageable<SpecialMember>>(response.message)
                            }
                        }.successOr(Pageable())
                    } catch (e: Exception) {
                        // Errors are logged under the OkHttp tag, and the page gets the default
                        // Pageable.
                        Timber.tag("OkHttp").e(e)
                        Result.failure<Pageable<SpecialMember>>(e).successOr(Pageable())
                    }
                    // An empty page repeats the current key and a non-empty one advances it, so
                    // key 3 with 20 items passes 4 on.
                    callback.onResult(resultPageable.list, if (resultPageable.list.isEmpty()) {
                        params.key
                    } else {
                        params.key + 1
                    })
                }
            }
        )
    }
}
