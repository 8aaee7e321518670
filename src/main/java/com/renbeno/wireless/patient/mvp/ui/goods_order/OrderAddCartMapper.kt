/*
 * Turns a possibly null string into a LiveData whose coroutine block runs orderAddCart on the view
 * model's apiService and emits Result values in order. Loading comes first. A successful reply
 * then gives success, but only when its data is non-null, followed by complete. An unsuccessful
 * reply gives a failure carrying the reply's message and code. A thrown exception is logged and
 * emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import timber.log.Timber

/**
 * 功能描述：调用 orderAddCart，并以 Result 依次发出 loading、success/complete 或 failure
 */
class OrderAddCartMapper
/*构造器*/(private val viewModel: GoodsOrderDetailViewModle) : Function<String?, LiveData<Any>> {
    override fun apply(input: String?): LiveData<Any> {
        return liveData {
            try {
                emit(Result.loading())
                val it = viewModel.apiService.orderAddCart(input)
                if (it.succeeded) {
                    val data = it.data
                    if (data != null) {
                        emit(Result.success(data, it.message))
                    }
                    // Complete is emitted even when data is null, so observers always get an
                    // ending event after a successful reply.
                    emit(Result.complete(it.message))
                } else {
                    emit(Result.failure(it.message, it.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

}
