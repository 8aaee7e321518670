/*
 * Builds the LiveData stream for the promotion UI data request and serves as the switchMap
 * function behind PromoteGoodsViewModel.promoteGoodsUiData. Each apply call starts a new stream
 * that emits loading first. It then emits either a failure, or an optional success followed by
 * complete.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class PromoteGoodsUiDataSwitch(private val viewModel: PromoteGoodsViewModel) : Function<Unit, LiveData<Result<PromoteUiBean>>> {
    override fun apply(input: Unit): LiveData<Result<PromoteUiBean>> {
        return liveData {
            try {
                emit( Result.loading<PromoteUiBean>())
                val response = viewModel.apiService.promoteGoodsUiData()
                // A response that has not succeeded ends the stream with a failure carrying its
                // message and code, and no complete follows.
                if (!response.succeeded) {
                    emit( Result.failure<PromoteUiBean>(response.message, response.code))
                } else {
                    response.data?.let {
                        emit( Result.success(it, response.message))
                    }
                    emit(Result.complete<PromoteUiBean>(response.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure<PromoteUiBean>(e))
            }
        }
    }

}
