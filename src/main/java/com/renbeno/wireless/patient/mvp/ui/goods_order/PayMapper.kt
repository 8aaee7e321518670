/*
 * Wraps a pay call in a LiveData: the input map of request fields goes to the view model's api
 * service, and observers see loading, then success and complete, or one failure; exceptions are
 * logged and emitted as failures.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded

import java.util.HashMap

import timber.log.Timber

class PayMapper<I>(val modle : GoodsOrderDetailViewModle) :
    Function<I, LiveData<*>> {

    override fun apply(input: I): LiveData<*> {
        // Only a HashMap passes this cast, which runs before the try, and the key and value types
        // are not checked at runtime.
        val map = input as HashMap<String, String?>
        return liveData {
            try {
                emit(Result.loading())
                val response = modle.apiService.pay( map)
                if (response.succeeded) {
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
