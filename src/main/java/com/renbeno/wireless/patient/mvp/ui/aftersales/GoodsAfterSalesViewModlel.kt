/*
 * Holds the request flows behind a goods after-sales refund screen: loading the refund page for an
 * order and submitting a refund request. Each public trigger hands its argument to a private
 * MutableLiveData, and switchMap turns every new value into a liveData block that calls the
 * Retrofit service. The block emits loading, then either a failure or an optional success followed
 * by complete. Screens observe the LiveData returned by the getters, and the request runs only
 * while that LiveData has an active observer.
 */
package com.renbeno.wireless.patient.mvp.ui.aftersales

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class GoodsAfterSalesViewModlel(application: Application): AndroidViewModel(application) {

    /**
     * Built lazily from the app component's repository manager, so no service exists until the
     * first request, and both flows then share it.
     */
    internal val apiService: CommonService by lazy {
        val mRepositoryManager = ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
        mRepositoryManager.createRetrofitService(CommonService::class.java)
    }

    private val _orderRefundPage = MutableLiveData<String>()
    /**
     * A new order id makes switchMap drop the previous block's output and start a fresh request
     * for that id.
     */
    private val orderRefundPage: LiveData<Result<RefundPageBean?>> = _orderRefundPage.switchMap { order_id ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.orderRefundPage(order_id)
                if (!response.succeeded) {
                    emit(Result.failure(response.message,response.code))
                } else {
                    // A successful response with null data emits no success, only complete.
                    response.data?.let { it ->
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                }
            }catch (exception: Exception) {
                // Any exception is logged and turned into a failure result instead of propagating
                // to observers.
                Timber.tag("OkHttp").e(exception)
                emit(Result.failure(exception))
            }
        }
    }
    fun orderRefundPage(order_id: String) = post(_orderRefundPage, order_id.toString())
    fun getOrderRefundPage():LiveData<Result<RefundPageBean?>>{
        return orderRefundPage
    }




    private val _orderRefundSubmit = MutableLiveData<HashMap<String,String>>()
    /**
     * Works like the refund page flow, but sends the whole parameter map as the request.
     */
    private val orderRefundSubmit: LiveData<Result<Any?>> = _orderRefundSubmit.switchMap { hasmap ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.orderRefundSubmit(hasmap)
                if (!response.succeeded) {
                    emit(Result.failure(response.message,response.code))
                } else {
                    response.data?.let { it ->
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                }
            }catch (exception: Exception) {
                Timber.tag("OkHttp").e(exception)
                emit(Result.failure(exception))
            }
        }
    }
    /**
     * A null argument is sent as an empty string.
     */
    fun orderRefundSubmit(id: String, refund_select_reason: String?, refund_goods_status: String?, refund_reason: String?, refund_images: String?) = post(_orderRefundSubmit, hashMapOf(
            "id" to id.toString(),
            "refund_select_reason" to refund_select_reason.orEmpty(),
            "refund_goods_status" to refund_goods_status.orEmpty(),
            "refund_reason" to refund_reason.orEmpty(),
            "refund_images" to refund_images.orEmpty(),
           ))
    /**
     * Returns the same LiveData instance on every call, so observers attached at different times
     * all see the same results.
     */
    fun getOrderRefundSubmit():LiveData<Result<Any?>>{
        return orderRefundSubmit
    }
}
