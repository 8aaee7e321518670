/*
 * Submits a promotion given as a map of string fields, as the switchMap function behind
 * spreadSubmit, so each new map starts a separate submit request. The stream emits loading, then
 * either a failure, or a success when data is present followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.ui.publishmarketing.SpreadSubmitBean
import timber.log.Timber

class SpreadSubmitSwitch(private val viewModel: PromoteGoodsViewModel) : Function<HashMap<String, String>, LiveData<Result<SpreadSubmitBean>>> {
    override fun apply(input: HashMap<String, String>): LiveData<Result<SpreadSubmitBean>> {
        return liveData {
            try {
                emit(Result.loading())
                val response = viewModel.apiService.spreadSubmit(input)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

}
