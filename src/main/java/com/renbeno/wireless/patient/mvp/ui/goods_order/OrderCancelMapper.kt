/*
 * Turns an order id into a LiveData that asks the view model's api service to cancel the order and
 * emits loading, then success and complete, or a single failure.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded

import timber.log.Timber

class OrderCancelMapper<I>(val modle : GoodsOrderDetailViewModle) :
    Function<I, LiveData<*>> {

    override fun apply(input: I): LiveData<*> {
        // The cast runs outside the try, so a non-String input throws from apply instead of
        // emitting a failure.
        val orderId = input as String
        return liveData {
            try {
                emit(Result.loading())
                val response = modle.apiService.orderCancel( orderId)
                if (response.succeeded) {
                    // When a successful response has null data, the success value is skipped but
                    // complete is still emitted.
                    response.data?.let {
                        emit(Result.success(it ,  response.message))
                    }
                    emit(Result.complete(response.message))
                } else {
                    emit(Result.failure(response.message, response.code))
                }

            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
}
