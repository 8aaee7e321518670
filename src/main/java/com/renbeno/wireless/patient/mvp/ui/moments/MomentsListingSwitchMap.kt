package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.successOr
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.entity.UnreadMomentsEntity
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 朋友圈列表
 */
class MomentsListingSwitchMap(
    private val model: MomentsViewModel,
) : Function<Boolean, LiveData<*>> {

    override fun apply(input: Boolean): LiveData<*> {
        // Page keys start at 1; each load asks for requestedLoadSize items of page params.key.
        return PageKeyedListing<UnreadMomentsEntity>(initialKey = 1) { params, callback ->
            model.viewModelScope.launch {
                val service = model.apiService
                val page = params.requestedLoadSize
                val pageIndex = params.key
                val result: Result<Pageable<UnreadMomentsEntity>> = try {
                    val response = service.momentsMessages(input, pageIndex, page)
                    if (response.succeeded) {
                        if (response.data != null) {
                            Result.success(response.data!!, response.message)
                        } else {
                            Result.complete(response.message)
                        }
                    } else {
                        Result.failure(response.message)
                    }
                } catch (ex: Exception) {
                    Timber.tag("OkHttp").e(ex)
                    Result.failure(ex)
                }
                // Failures and data-less successes fall back to a default Pageable, so the
                // callback is still called.
                val pageable = result.successOr(Pageable())
                // Stay on the same page when nothing came back
                callback.onResult(pageable.list, if (pageable.list.isEmpty()) {
                    pageIndex
                } else {
                    // For example, page 1 with items gives next key 2; an empty page keeps key 1.
                    pageIndex + 1
                })
            }
        }
    }
}
