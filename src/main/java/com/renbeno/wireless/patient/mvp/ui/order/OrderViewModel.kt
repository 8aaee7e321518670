/*
 * Four server calls (ticket, order creation, payment status and order deletion) are exposed as
 * observable results. Each public function sets a private trigger LiveData, and switchMap starts a
 * fresh coroutine liveData block for every new trigger value. That block emits loading, then
 * either success followed by complete, or failure. Triggers are set through the value setter, so
 * the functions must be called on the main thread.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class OrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Retrofit service is created on first use from the app component's repository manager,
     * not when the view model is constructed.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(application)
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    // 获取票
    private val _ticket = MutableLiveData<Unit>()
    /**
     * Because of switchMap, a new trigger detaches the previous request's LiveData, so its later
     * emissions never reach observers.
     */
    val ticket: LiveData<Result<String>> = _ticket.switchMap { liveData<Result<String>> {
        try {
            emit(Result.loading())
            val response = apiService.ticket()
            if (response.succeeded) {
                // When the call succeeds but data is null, observers get loading and then
                // complete, with no success value.
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } else
                emit(Result.failure(response.message, response.code))
        } catch (e: Exception) {
            // Network and parsing exceptions are logged under the OkHttp tag and turned into a
            // failure result instead of being thrown.
            Timber.tag("OkHttp").e(e)
            emit(Result.failure<String>(e))
        }
    } }

    /**
     * Setting Unit again still dispatches, so every call starts a new request even though the
     * value is unchanged.
     */
    fun ticket() { _ticket.value = Unit }

    // 创建订单
    private val _createOrder = MutableLiveData<Pair<String, PayOrder>>()
    val createOrder: LiveData<Result<OrderPayDataResult>> = _createOrder.switchMap { (ticket, payOrder) -> liveData<Result<OrderPayDataResult>> {
        try {
            emit(Result.loading())
            // The raw response is unwrapped by successOrThrow as OrderPayDataEntity, and its data
            // is wrapped in OrderPayDataResult. It is then passed back through success, so the
            // branch logic below matches the other streams.
            val response = success(OrderPayDataResult(apiService.createOrder(ticket, payOrder.commodityId, payOrder.orderType.typeString,
                    payOrder.payChannel.channelString, payOrder.priceId, payOrder.orderNumber, payOrder.usersBenefitId).successOrThrow<OrderPayDataEntity>().data))
            if (response.succeeded) {
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } else
                emit(Result.failure(response.message, response.code))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure<OrderPayDataResult>(e))
        }
    } }

    /**
     * The pair is destructured into ticket and payOrder by the switchMap lambda above.
     */
    fun createOrder(ticket: String, payOrder: PayOrder) { _createOrder.value = ticket to payOrder }

    // 获取订单支付进行状态
    private val _paymentInProgress = MutableLiveData<Long>()
    /**
     * The server's payload type is not narrowed, so observers receive Result of Any.
     */
    val paymentInProgress: LiveData<Result<Any>> = _paymentInProgress.switchMap { orderNumber -> liveData<Result<Any>> {
        try {
            emit(Result.loading())
            val response = apiService.suspendPaymentInProgress(orderNumber)
            if (response.succeeded) {
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } else
                emit(Result.failure(response.message, response.code))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure<Any>(e))
        }
    } }

    /**
     * Calling this again with the same order number still triggers a fresh status request.
     */
    fun paymentInProgress(orderNumber: Long) { _paymentInProgress.value = orderNumber }

    // 移除订单
    private val _deleteOrder = MutableLiveData<Long>()
    val deleteOrder: LiveData<Result<Any>> = _deleteOrder.switchMap { orderNumber -> liveData<Result<Any>> {
        try {
            emit(Result.loading())
            val response = apiService.suspendDeleteOrder(orderNumber)
            if (response.succeeded) {
                response.data?.let {
                    emit(Result.success(it, response.message))
                }
                emit(Result.complete(response.message))
            } else
                emit(Result.failure(response.message, response.code))
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure<Any>(e))
        }
    } }

    /**
     * The deletion result arrives through deleteOrder, which must be observed for the request to
     * run.
     */
    fun deleteOrder(orderNumber: Long) { _deleteOrder.value = orderNumber }

}
