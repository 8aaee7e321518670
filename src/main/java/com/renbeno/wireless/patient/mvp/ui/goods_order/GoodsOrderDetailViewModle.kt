/*
 * Serves order, doctor, payment and chat data to screens by turning calls on its public methods
 * into requests on a lazily built CommonService. Each feature pairs a private MutableLiveData
 * trigger with a public LiveData made by switchMap: a method hands its argument to the trigger
 * through the post extension, and switchMap then builds a fresh liveData block that runs the
 * request. Each block emits loading first, then either success (when data is present) followed by
 * complete, or failure for a non-succeeded response or a thrown exception. The order list also
 * keeps a page counter between calls, so the caller controls paging order through orderMy and
 * changePage.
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
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber
import java.util.HashMap

/**
 * Holds no screen references, only the Application, which AndroidViewModel keeps for building the
 * API service.
 */
class GoodsOrderDetailViewModle(application: Application) : AndroidViewModel(application) {
    /**
     * Built on first access from the app component's repository manager, so no Retrofit service is
     * created until some request block runs.
     */
    internal val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _orderDetail = MutableLiveData<String>()
    /**
     * A block runs only while this LiveData has an active observer, so a screen must observe it
     * for orderDetail calls to reach the server.
     */
    val orderDetail: LiveData<Result<GoodsOrderDetailBean>> =
        _orderDetail.switchMap { order_id ->
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.orderDetail(order_id.toString())
                    // On success, observers get two values when data is non-null (success, then
                    // complete) but only complete when data is null, so screens must not wait for
                    // success alone.
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
                        }
                        emit(Result.complete(response.message))
                    } else {
                        emit(Result.failure(response.message, response.code))
                    }
                } catch (e: Exception) {
                    // Any exception thrown by the call, such as a network error, is logged under
                    // the OkHttp tag and reported as a failure instead of crashing the block.
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }
        }

    fun orderDetail(order_id: String) {
        _orderDetail.post(order_id)
    }


    //我的订单列表
    private val _orderMy = MutableLiveData<HashMap<String,String>>()
    /**
     * Page of the last requested order list page; it starts at 0 and is raised before each
     * request, so the first orderMy call asks for page 1.
     */
    var page: Int = 0

    /** Java-style setter form the screens call to restart paging. */
    @JvmName("changePage")
    fun setPage(value: Int) {
        page = value
    }

    /**
     * Page size sent to the server under the key prePage.
     */
    private var perPage: Int = 10
    val orderMy: LiveData<Result<OrderListBean>> =
        _orderMy.switchMap { hashMap->
            liveData {
                try {
                    emit(Result.loading())
                    // The request map is rebuilt here: status and page come from the trigger map,
                    // while prePage is read from perPage when the request runs. A missing key
                    // becomes the text "null" through toString.
                    val response = apiService.orderMy(hashMapOf("status" to hashMap["status"].toString(),
                        "page" to hashMap["page"].toString(), "prePage" to perPage.toString()))
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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

    /**
     * Each call moves to the next page even if the previous request failed; e.g. after three calls
     * page is 3, and changePage(0) followed by orderMy("1") requests page 1.
     */
    fun orderMy(status: String) {
        page++
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["status"] = status
        hashMap["page"] = "$page"
        hashMap["prePage"] = perPage.toString()
        _orderMy.post(hashMap)
    }


    //医生详情页
    private val _specialDetail = MutableLiveData<Long>()
    /**
     * Doctor detail keyed by a numeric id.
     */
    val specialDetail: LiveData<Result<SpecialDetails>> =
        _specialDetail.switchMap { specialId ->
            liveData {
                try {
                    emit(Result.loading())
                    // The id is passed by name to the service's specialId parameter.
                    val response = apiService.specialDetail(specialId = specialId)
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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

    fun specialDetail(specialId: Long) {
        _specialDetail.post(specialId)
    }


    /**
     * 统一下单
     */
    private val _pay =  MutableLiveData<HashMap<String, String>>()
    /**
     * A new trigger value drops the previous request LiveData from the switchMap, so only the
     * latest payment request reaches observers.
     */
    val pay: LiveData<Result<PayBean>> = _pay.switchMap {
        liveData {
            try {
                emit(Result.loading())
                // Keys left out by pay() are looked up as null here, so pay("A1") sends order_sn
                // "A1" with driver null.
                val response = apiService.pay(mapOf("order_sn" to it["order_sn"], "driver" to it["driver"]))
                if (response.succeeded) {
                    response.data?.let { payBean ->
                        emit(Result.success(payBean, response.message))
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

    /**
     * Defaults of "" mean an argument left out, null or empty is not put into the map at all.
     */
    fun pay(order_sn: String? = "", driver: String? = "") {
        val hashMap = HashMap<String, String>()
        if (!order_sn.isNullOrEmpty()) hashMap["order_sn"] = order_sn
        if (!driver.isNullOrEmpty()) hashMap["driver"] = driver
        _pay.post(hashMap)
    }


    /**
     * 取消订单
     */
    private val _orderCancel =  MutableLiveData<String>()
    /**
     * Cancel, delete, confirm and buy-again all expose Result<Any>, so observers read any returned
     * data without a specific type.
     */
    val orderCancel: LiveData<Result<Any>> =
        _orderCancel.switchMap { order_id ->
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.orderCancel(order_id)
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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

    /**
     * The id goes unchanged to the service's orderCancel call.
     */
    fun orderCancel(id: String) {
        _orderCancel.post(id)
    }




    /**
     * 环信1v1聊天信息
     */
    private val _oneToOneChat = MutableLiveData<Long>()
    /**
     * Chat details for one user, looked up by numeric user id.
     */
    val oneToOneChat: LiveData<Result<EMChatOneToOneEntity>> =
        _oneToOneChat.switchMap { userId ->
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.oneToOneChat(userId)
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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

    /**
     * Calling again with the same id still builds a new request block, because switchMap reacts to
     * every value set on the trigger.
     */
    fun oneToOneChat(userId: Long) {
        _oneToOneChat.post(userId)
    }

    /**
     * 获取常见病群
     */
    private val _indexGroupChat = MutableLiveData<Unit>()
    /**
     * The trigger carries Unit because the request takes no arguments; it only marks when to
     * fetch.
     */
    val indexGroupChat: LiveData<Result<EMChatOneToOneEntity>> =
        _indexGroupChat.switchMap {
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.indexGroupChat()
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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
    /**
     * Each call starts a new fetch of the group chat data, even with an identical Unit value.
     */
    fun indexGroupChat() {
        _indexGroupChat.post(Unit)
    }




    /**
     * 删除订单
     */
    private val _orderDelete =  MutableLiveData<String>()
    /**
     * Result of deleting one order, emitted in the same loading, success, complete or failure
     * order as the others.
     */
    val orderDelete: LiveData<Result<Any>> =
        _orderDelete.switchMap { order_id ->
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.orderDelete(order_id)
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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
    /**
     * The id goes unchanged to the service's orderDelete call.
     */
    fun orderDelete(id: String) {
        _orderDelete.post(id)
    }

    /**
     * 确认收货
     */
    private val _orderComplete =  MutableLiveData<String>()
    /**
     * Result of confirming receipt of one order.
     */
    val orderComplete: LiveData<Result<Any>> =
        _orderComplete.switchMap { order_id ->
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.orderComplete(order_id)
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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

    /**
     * The id goes unchanged to the service's orderComplete call.
     */
    fun orderComplete(id: String) {
        _orderComplete.post(id)
    }

    /**
     * 再次购买
     */
    private val _orderAddCart =  MutableLiveData<String>()
    /**
     * Result of adding one order's items back to the cart.
     */
    val orderAddCart: LiveData<Result<Any>> =
        _orderAddCart.switchMap { order_id ->
            liveData {
                try {
                    emit(Result.loading())
                    val response = apiService.orderAddCart(order_id)
                    if (response.succeeded) {
                        response.data?.let {
                            emit(Result.success(it, response.message))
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

    /**
     * The id goes unchanged to the service's orderAddCart call; the result arrives only while
     * orderAddCart is observed.
     */
    fun orderAddCart(id: String) {
        _orderAddCart.post(id)
    }

}
