/*
 * Maps each order id to a new liveData block that deletes that order and emits loading, then
 * failure, or an optional success and complete.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class OrderDeleteSwitchMap(private val viewModel: GoodsOrderDetailViewModle) :
        Function<String, LiveData<Result<String>>> {
    override fun apply(id: String): LiveData<Result<String>> {
        val service = viewModel.apiService
        // The block starts once the returned LiveData gains an active observer, so nothing is sent
        // before then.
        return liveData {
            try {
                emit(Result.loading())
                // The request asks the view model for its service again instead of using the captured one
                val response = viewModel.apiService.orderDelete(id)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }

                val data = response.data
                if (data != null) {
                    // Data of any type is turned into its toString text to fit Result<String>.
                    emit(Result.success(data.toString(), response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp")
                    .e(e)
                // The error is logged under the OkHttp tag, and no complete follows.
                emit(Result.failure(e))
            }
        }
    }
}
