/*
 * Turns a Unit trigger into a new LiveData that fetches the wait-deliver count from the view
 * model's API service. It emits loading first, then the count and complete, or a failure. Each
 * apply call builds a fresh liveData block, so each trigger starts a new request.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import timber.log.Timber

class WaitDeliverCountMapper(private val model: IndexViewModel) : Function<Unit, LiveData<Result<Int>>> {
    override fun apply(input: Unit?): LiveData<Result<Int>> {
        // the service must be available when the mapping runs
        val service: CommonService = model.apiService
        // The liveData builder runs this block once the returned LiveData has an active observer,
        // not during apply.
        return liveData {
            try {
                emit(Result.loading())
                model.apiService.waitDeliverCount().run {
                    if (succeeded) {
                        data?.let {
                            // Only the waitDeliverCount field of the response is passed on, which
                            // fits the Int result type.
                            emit(Result.success(it.waitDeliverCount, message))
                        }
                        emit(Result.complete(message))
                    } else emit(Result.failure(message, code))
                }
            } catch (e: Exception) {
                // Errors are logged and delivered as a failure result instead of being thrown to
                // the observer.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
}
