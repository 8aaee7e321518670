/*
 * Exposes the address and order-detail network calls to the UI as LiveData streams of Result
 * values. Each call pairs a private MutableLiveData trigger with a public LiveData derived from it
 * through switchMap. A public method builds the request arguments and posts them to the trigger.
 * The matching liveData block then runs the CommonService call and emits loading, followed by
 * success and complete, or by failure. Outcomes arrive only through the public LiveData, so the UI
 * must observe it; the six streams share only the lazily created apiService.
 */
package com.renbeno.wireless.patient.mvp.ui.address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderDetailBean
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class AddressViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first access from the app component reachable through the Application, then
     * reused by every stream below.
     */
    internal val apiService by lazy {
        val appComponent = ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
        appComponent.repositoryManager().createRetrofitService<CommonService>(CommonService::class.java)
    }

    /**
     * Carries no data; each post to it only signals that the address list should be requested
     * again.
     */
    private val _addressIndex = MutableLiveData<Unit>()
    /**
     * switchMap starts a new liveData block for each value posted to the trigger, and the public
     * LiveData follows only the newest block, so a later request supersedes the results of an
     * earlier one.
     */
    val addressIndex = _addressIndex.switchMap {
        liveData<Result<MutableList<AddressListBean>>>{
            emit(Result.loading())
            try {
                val response = apiService.addressIndex()
                // Returning here means an unsuccessful response yields loading then failure, with
                // no success or complete after it.
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                // A successful response with null data emits no success, so observers see loading
                // followed directly by complete.
                response.data?.also {
                    emit(Result.success(it, response.message))
                }
                // Complete also follows a success, so one successful call delivers three Results
                // in order: loading, success, complete.
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Receives the map built by addressEditIndex(), which is passed unchanged to the service as
     * the request fields.
     */
    private val _addressEditIndex = MutableLiveData<HashMap<String, String>>()
    val addressEditIndex = _addressEditIndex.switchMap {
        liveData<Result<Any>>{
            emit(Result.loading())
            try {
                val response = apiService.addressEditIndex(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.also {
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
     * Receives the map built by addressAdd(); the flow is the same as the edit stream.
     */
    private val _addressAdd = MutableLiveData<HashMap<String, String>>()
    val addressAdd = _addressAdd.switchMap {
        liveData<Result<Any>>{
            emit(Result.loading())
            try {
                val response = apiService.addressAdd(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.also {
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
     * Unlike the other update streams, its success value is typed as a list of strings.
     */
    private val _goodsAddressUpdate = MutableLiveData<HashMap<String, String>>()
    val goodsAddressUpdate = _goodsAddressUpdate.switchMap {
        liveData<Result<MutableList<String>>>{
            emit(Result.loading())
            try {
                val response = apiService.goodsAddressUpdate(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.also {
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
     * Keyed by the id string posted from addressDelete().
     */
    private val _addressDelete = MutableLiveData<String>()
    val addressDelete = _addressDelete.switchMap {
        liveData<Result<Any>>{
            emit(Result.loading())
            try {
                val response = apiService.addressDelete(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.also {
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
     * Keyed by the order id; a successful call yields a GoodsOrderDetailBean.
     */
    private val _orderDetail = MutableLiveData<String>()
    val orderDetail = _orderDetail.switchMap {
        liveData<Result<GoodsOrderDetailBean>>{
            emit(Result.loading())
            try {
                val response = apiService.orderDetail(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.also {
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
     * Each call posts to the trigger behind the addressIndex stream, which then requests the
     * address list.
     */
    fun addressIndex() {
        _addressIndex.post(Unit)
    }

    /**
     * Null or empty arguments are left out of the map, so only supplied fields are sent. For
     * example, addressEditIndex(id = "5", name = "Home") produces {id=5, name=Home, is_default=2},
     * because is_default defaults to "2" and is dropped only when the caller passes null or "".
     */
    fun addressEditIndex(
        id: String? = "",
        name: String? = "",
        mobile: String? = "",
        address: String? = "",
        address_detail: String? = "",
        is_default: String? = "2"
    ) {
        val params = HashMap<String, String>()
        if(!id.isNullOrEmpty()){
            params["id"] = id
        }
        if(!name.isNullOrEmpty()){
            params["name"] = name
        }
        if(!mobile.isNullOrEmpty()){
            params["mobile"] = mobile
        }
        if(!address.isNullOrEmpty()){
            params["address"] = address
        }
        if(!address_detail.isNullOrEmpty()){
            params["address_detail"] = address_detail
        }
        if(!is_default.isNullOrEmpty()){
            params["is_default"] = is_default
        }
        _addressEditIndex.post(params)
    }

    /**
     * Builds the map the same way as addressEditIndex() but never includes an id key, and
     * is_default still defaults to "2".
     */
    fun addressAdd(
        name: String? = "",
        mobile: String? = "",
        address: String? = "",
        address_detail: String? = "",
        is_default: String? = "2"
    ) {
        val params = HashMap<String, String>()
        if(!name.isNullOrEmpty()){
            params["name"] = name
        }
        if(!mobile.isNullOrEmpty()){
            params["mobile"] = mobile
        }
        if(!address.isNullOrEmpty()){
            params["address"] = address
        }
        if(!address_detail.isNullOrEmpty()){
            params["address_detail"] = address_detail
        }
        if(!is_default.isNullOrEmpty()){
            params["is_default"] = is_default
        }
        _addressAdd.post(params)
    }

    /**
     * id is non-null here, but an empty id is still left out of the map; this request never
     * carries an is_default key.
     */
    fun goodsAddressUpdate(
        id: String,
        name: String? = "",
        mobile: String? = "",
        address: String? = "",
        address_detail: String? = ""
    ) {
        val params = HashMap<String, String>()
        if(id.isNotEmpty()){
            params["id"] = id
        }
        if(!name.isNullOrEmpty()){
            params["name"] = name
        }
        if(!mobile.isNullOrEmpty()){
            params["mobile"] = mobile
        }
        if(!address.isNullOrEmpty()){
            params["address"] = address
        }
        if(!address_detail.isNullOrEmpty()){
            params["address_detail"] = address_detail
        }

        _goodsAddressUpdate.post(params)
    }

    /**
     * Posts the id as a string to the delete trigger, which then runs the delete request.
     */
    fun addressDelete(id: String? = "") {
        _addressDelete.post(id.toString())
    }

    /**
     * Posts the order id to the trigger behind orderDetail, which fetches that order's details.
     */
    fun orderDetail(order_id: String) {
        _orderDetail.post(order_id.toString())
    }
}
