/*
 * Maps each order id to a new liveData block that loads the patient order detail and emits
 * loading, then failure, or an optional success and complete.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class PatientOrderDetailSwitchMap(private val viewModel: GoodsOrderDetailViewModle) :
        Function<String, LiveData<Result<PatientOrderModel>>> {
    override fun apply(id: String): LiveData<Result<PatientOrderModel>> {
        // Read from the view model once per apply call, so the block uses the service held at that
        // moment.
        val service = viewModel.apiService
        return liveData {
            try {
                emit(Result.loading())
                val response = service.loadOrderDetail(id)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }

                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                // Sent whether or not data was present, while both failure paths return or catch
                // before reaching it.
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp")
                    .e(e)
                emit(Result.failure(e))
            }
        }
    }
}
