/*
 * Runs three steps of the order flow as network calls: confirming an order, creating it and paying
 * for it. Each step pairs a public method with a public LiveData. The method builds a parameter
 * map from its non-empty arguments and posts it into a private MutableLiveData. The LiveData
 * switch-maps each posted map into a coroutine block that calls CommonService and emits loading,
 * then either failure, or success with the data followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_order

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
import java.util.HashMap

class GoodsOrderViewModl(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first access, so the app component must be reachable from the Application when
     * the first request runs.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication())
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _orderSure = MutableLiveData<HashMap<String, String>>()
    /**
     * Each posted map starts a new liveData block, and a newer map replaces the older block, so
     * observers only see states for the latest request.
     */
    val orderSure: LiveData<Result<OrderUiDataBean>> = _orderSure.switchMap { map ->
        liveData {
            emit(Result.loading())
            try {
                val response = apiService.orderSure(map)
                // A response that arrived but did not succeed reports the server message and code,
                // then returns early, so no complete is emitted.
                if (!response.succeeded) {
                    // 调用接口失败，发送失败状态（错误码和错误信息）
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                // When data is null, success is skipped and observers see loading followed
                // directly by complete.
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                // Any exception thrown by the call is logged under the OkHttp tag and turned into
                // a failure carrying that exception.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Null or empty arguments are left out of the map rather than sent as empty strings; for
     * example, orderSure(cart_ids = "3,5") sends only cart_ids.
     */
    fun orderSure(goods_id: String? = "", buy_number: String? = "", spec_id: String? = "", cart_ids: String? = "") {
        val map = hashMapOf<String, String>()
        if(!goods_id.isNullOrEmpty()){
            map["goods_id"] = goods_id
        }
        if(!buy_number.isNullOrEmpty()){
            map["buy_number"] = buy_number
        }
        if(!spec_id.isNullOrEmpty()){
            map["spec_id"] = spec_id
        }
        if(!cart_ids.isNullOrEmpty()){
            map["cart_ids"] = cart_ids
        }
        _orderSure.post(map)
    }


    private val _orderCreate = MutableLiveData<HashMap<String, String>>()
    /**
     * Follows the same loading, failure, success and complete sequence as orderSure, but calls
     * orderCreate and yields PayBean.
     */
    val orderCreate: LiveData<Result<PayBean>> = _orderCreate.switchMap { map ->
        liveData {
            emit(Result.loading())
            try {
                val response = apiService.orderCreate(map)
                if (!response.succeeded) {
                    // 调用接口失败，发送失败状态（错误码和错误信息）
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Filters arguments the same way as orderSure, with address_id as an extra optional key.
     */
    fun orderCreate(goods_id: String? = "",buy_number: String? = "",spec_id: String? = "",cart_ids: String? = "",address_id: String? = "") {
        val map = hashMapOf<String, String>()
        if(!goods_id.isNullOrEmpty()){
            map["goods_id"] = goods_id
        }
        if(!buy_number.isNullOrEmpty()){
            map["buy_number"] = buy_number
        }
        if(!spec_id.isNullOrEmpty()){
            map["spec_id"] = spec_id
        }
        if(!cart_ids.isNullOrEmpty()){
            map["cart_ids"] = cart_ids
        }
        if(!address_id.isNullOrEmpty()){
            map["address_id"] = address_id
        }
        _orderCreate.post(map)
    }

    private val _pay = MutableLiveData<HashMap<String, String>>()
    /**
     * Follows the same emission sequence as orderSure, calling the pay endpoint and yielding
     * PayBean.
     */
    val pay: LiveData<Result<PayBean>> = _pay.switchMap { map ->
        liveData {
            emit(Result.loading())
            try {
                val response = apiService.pay(map)
                if (!response.succeeded) {
                    // 调用接口失败，发送失败状态（错误码和错误信息）
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Calling pay() with no arguments posts an empty map, which still triggers a request.
     */
    fun pay(order_sn: String? = "",driver: String? = "") {
        val map = hashMapOf<String, String>()
        if(!order_sn.isNullOrEmpty()){
            map["order_sn"] = order_sn
        }
        if(!driver.isNullOrEmpty()){
            map["driver"] = driver
        }
        _pay.post(map)
    }
}
