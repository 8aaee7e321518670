/*
 * Fetches the member's VIP details and submits a VIP payment through a lazily built Retrofit
 * service, publishing each request as a stream of results. A call to vipDetailBean() or pay()
 * posts to a private trigger, and switchMap then runs a liveData block. That block emits loading,
 * then failure, or success followed by complete. Requests run only while the exposed LiveData is
 * observed.
 */
package com.renbeno.wireless.patient.mvp.ui.buy_member

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.ui.goods_order.PayBean
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

/**
 * 会员信息
 */
class VipDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The service is built from the application's component on first use, so no Retrofit service
     * exists until a request runs.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    /**
     * Holds no data: each posted Unit only signals that the details should be reloaded.
     */
    private val _vipDetailBean = MutableLiveData<Unit>()

    val vipDetailBean: LiveData<Result<VipListBean>> = Transformations.switchMap(_vipDetailBean) {
        liveData {
            try {
                emit(Result.loading())
                val res = apiService.vipDetail()
                if (!res.succeeded) {
                    emit(Result.failure(res.message, res.code))
                    // Returning here skips success and complete, so a failed response ends with
                    // failure alone.
                    return@liveData
                }
                // When data is null, observers see loading and then complete, with no success in
                // between.
                res.data?.let {
                    emit(Result.success(it, res.message))
                }
                emit(Result.complete(res.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }

    }

    fun vipDetailBean() {
        _vipDetailBean.post(Unit)
    }

    private val _pay = MutableLiveData<HashMap<String, String>>()

    /**
     * Each new map replaces the previous request, so observers stop receiving results from the
     * earlier block.
     */
    val pay: LiveData<Result<PayBean>> = Transformations.switchMap(_pay) { map ->
        liveData {
            try {
                emit(Result.loading())
                val res = apiService.vipPay(map)
                if (!res.succeeded) {
                    emit(Result.failure(res.message, res.code))
                    return@liveData
                }
                res.data?.let {
                    emit(Result.success(it, res.message))
                }
                emit(Result.complete(res.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }

    }

    fun pay(driver: String? = "") {
        val map = HashMap<String, String>()
        // A null or empty driver sends an empty map: pay() posts {} while pay("x") posts
        // {driver=x}.
        if (!driver.isNullOrEmpty()) {
            map["driver"] = driver.toString()
        }
        _pay.post(map)
    }

}
