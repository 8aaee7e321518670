/*
 * Turns an order id into a LiveData that calls the order-complete API and emits loading first,
 * then either a failure or an optional success followed by complete. The input and the returned
 * value are both unchecked casts.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

class OrderCompleteSwitchMap<I, O>(private val viewModle: GoodsOrderDetailViewModle) : Function<I, O> {
    override fun apply(input: I): O {
        // A non-String input throws here, outside the try, so it never becomes a failure result.
        val orderId = input as String
        return liveData {
            try {
                emit(Result.loading())
                // Any exception from this suspending call is caught below and emitted as a
                // failure.
                val orderCompleteRespond = viewModle.apiService.orderComplete(orderId)
                if (!orderCompleteRespond.succeeded) {
                    emit(Result.failure(orderCompleteRespond.message, orderCompleteRespond.code))
                } else {
                    // A successful response always ends with a complete state, after the data if there is any
                    val data = orderCompleteRespond.data
                    if (data != null) {
                        emit(Result.success(data, orderCompleteRespond.message))
                    }
                    emit(Result.complete(orderCompleteRespond.message))
                }
            } catch (e: Exception) {
                // Logged under the OkHttp tag before being emitted.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        } as O
    }
}
