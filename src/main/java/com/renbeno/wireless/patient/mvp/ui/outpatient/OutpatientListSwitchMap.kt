/*
 * Turns a search keyword into a paged outpatient list. Apply builds a PageKeyedListing whose
 * loader fetches each page in the view model's coroutine scope and hands the rows to the paging
 * callback. Page keys start at 0. Failures and exceptions are replaced by a default Pageable
 * instead of being surfaced.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * switch map function for paging data
 */
class OutpatientListSwitchMap(private val viewModel: OutpatientViewModel) :
    Function<String, LiveData<out Any>> {
    override fun apply(keyword: String): LiveData<out Any> {
        return PageKeyedListing(
            initialKey = 0,
            loader = { params, callback ->
                viewModel.viewModelScope.launch {
                    // The try block's last expression is the Result, so every branch yields a
                    // value for successOr.
                    val result = try {
                        val apiResult = viewModel.apiService.orderOutpatients(
                            keyword,
                            params.key,
                            params.requestedLoadSize
                        )
                        if (apiResult.succeeded) {
                            val data = apiResult.data
                            if (data != null)
                                Result.success(data, apiResult.message)
                            else
                                Result.complete(apiResult.message)
                        } else {
                            Result.failure(apiResult.message)
                        }

                    } catch (e: Exception) {
                        Timber
                            .tag("OkHttp")
                            .e(e)
                        Result.failure(e)
                    }
                    val page = result.successOr(Pageable())
                    // An empty page repeats the current key as the next one; otherwise the key
                    // advances by one, so key 2 with rows gives next key 3.
                    callback.onResult(page.list, if (page.list.isEmpty()) params.key else params.key + 1)
                }
            }
        )
    }
}
