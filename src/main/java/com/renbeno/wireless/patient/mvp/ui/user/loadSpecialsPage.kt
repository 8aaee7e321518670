/*
 * Loads one page of the specials a user follows, filtered by keyword, and hands it to the paging
 * callback. Each outcome is turned into a Result and unwrapped with successOr, with an empty
 * Pageable as the fallback value.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun UserViewModel.`loadSpecialsPage`(userId: Int, keyword: String, params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, SpecialDetails.Simple>) {
    // The request runs in a coroutine in viewModelScope, so onResult is called later from that
    // coroutine.
    viewModelScope.launch {
        val page = (try {
            // params.key is sent as the page number and requestedLoadSize as the page size.
            val response = apiService.followSpecials(userId, keyword, params.key, params.requestedLoadSize)
            if (!response.succeeded) {
                Result.failure(response.message)
            } else {
                val data = response.data
                if (data == null) {
                    // A successful response without data becomes complete rather than success.
                    Result.complete(response.message)
                } else {
                    Result.success(data, response.message)
                }
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }).successOr(Pageable<SpecialDetails.Simple>())
        // An empty page keeps the current key; otherwise the next page follows.
        callback.onResult(page.list, if(page.list.isEmpty()) params.key else params.key + 1)
    }
}
