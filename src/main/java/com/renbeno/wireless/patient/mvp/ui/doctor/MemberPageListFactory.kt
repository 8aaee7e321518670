/*
 * Builds, for each member type, a page-keyed listing of membership history that starts at page 1
 * and is exposed as LiveData. Each page request launches a coroutine in the view model's scope and
 * calls memberShipsHistory with the type value, the page key and the requested size. The response,
 * or any thrown exception, becomes a Result, which is reduced to a Pageable whose list goes to the
 * paging callback with the next key.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("FunctionName")
fun MemberPageListFactory(viewModel: DoctorMembersViewModel) =
    Function<DoctorMember.Type, LiveData<*>> { type ->
        PageKeyedListing<DoctorMember>(initialPageKey = 1) { params, callback ->
            viewModel.viewModelScope.launch {
                val service = viewModel.apiService
                val result = try {
                    val response = service.memberShipsHistory(
                        type.value,
                        params.key,
                        params.requestedLoadSize
                    )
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
                // Failed responses and caught exceptions arrive here as non-success Results, so
                // successOr supplies Pageable() instead of page data.
                val paged = result.successOr(Pageable())
                // The page key only advances while pages still return items
                callback.onResult(
                    paged.list,
                    if (paged.list.isEmpty()) {
                        // Example: page 3 returning items hands back key 4, but an empty page 3
                        // hands back 3 again.
                        params.key
                    } else {
                        params.key + 1
                    }
                )
            }
        }
    }
