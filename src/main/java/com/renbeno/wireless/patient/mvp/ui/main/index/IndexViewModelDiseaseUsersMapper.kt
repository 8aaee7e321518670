/*
 * Builds a paged listing of doctors tied to a disease id and a keyword, using the view model's API
 * service inside its coroutine scope. Each page load turns the response into a Result and falls
 * back to an empty list when there are no users. It then reports the next page key.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 分页加载疾病相关用户
 */
class IndexViewModelDiseaseUsersMapper(private val model: IndexViewModel) :
    Function<Pair<Long, String>, LiveData<*>> {
    override fun apply(input: Pair<Long, String>): LiveData<*> {
        val diseaseId = input.first
        val keyword = input.second
        // Pages are numbered from 1, and the page key and requested size go straight into the
        // service call.
        return PageKeyedListing(initialKey = 1) { params: PageKeyedDataSource.LoadParams<Int>,
                                                  callback: PageKeyedDataSource.LoadCallback<Int, Doctor> ->
            model.viewModelScope.launch {
                val service = model.apiService
                val result = try {
                    val r = service.diseaseLikeUsers(
                        diseaseId,
                        keyword,
                        params.key,
                        params.requestedLoadSize
                    )
                    if (r.succeeded) {
                        val d = r.data
                        if (d != null) {
                            Result.success(d, r.message)
                        } else {
                            // A successful response that carries no data becomes a complete result
                            // rather than a success.
                            Result.complete(r.message)
                        }
                    } else {
                        Result.failure(r.message)
                    }
                } catch (e: Exception) {
                    // Any exception is logged under the OkHttp tag and turned into a failure
                    // result instead of escaping the coroutine.
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                val users = result.successOr(emptyList())
                // An empty page passes its own key as the next key, while a non-empty page 2
                // passes 3.
                callback.onResult(users, if (users.isEmpty()) params.key else params.key + 1)
            }
        }
    }
}
