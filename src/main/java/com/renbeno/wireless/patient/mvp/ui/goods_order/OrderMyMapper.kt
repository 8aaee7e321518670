/*
 * Builds a LiveData for the orderMy request from a parameter map, using the same loading,
 * success/complete and failure sequence as the cart mapper. Every map value is converted to a
 * string before the call, so an Int 2 is sent as "2". The coroutine block calls the view model's
 * apiService, and any exception is caught, logged under the OkHttp tag and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber
import java.util.HashMap

/**
 * 功能描述：调用 orderMy，并以 Result 依次发出 loading、success/complete 或 failure
 */
class OrderMyMapper
/*构造器*/(private val viewModel: GoodsOrderDetailViewModle) : Function<HashMap<String, Any>, LiveData<Any>> {
    override fun apply(input: HashMap<String, Any>): LiveData<Any> {
        return liveData {
            try {
                emit(Result.loading())
                val it = viewModel.apiService.orderMy(input.mapValues { e -> e.value.toString() })
                if (it.succeeded) {
                    val data = it.data
                    if (data != null) {
                        emit(Result.success(data, it.message))
                    }
                    emit(Result.complete(it.message))
                } else {
                    emit(Result.failure(it.message, it.code))
                }
            } catch (e: Exception) {
                // An exception from either the string conversion or the request lands here, so the
                // LiveData ends with a failure instead of the error leaving the liveData block.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

}
