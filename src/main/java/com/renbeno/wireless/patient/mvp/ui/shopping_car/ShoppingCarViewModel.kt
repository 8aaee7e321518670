/*
 * Wraps three shopping-cart API calls (load the cart, delete an item, change an item's quantity)
 * as LiveData streams for the UI. Each public method posts its arguments into a private trigger
 * LiveData. The matching public LiveData uses switchMap to start a new coroutine request for each
 * trigger value. Each request emits loading first, then either a failure or an optional success
 * followed by complete. A stream only runs its request while something observes it. All three
 * share one lazily created Retrofit service.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class ShoppingCarViewModel(application: Application) : AndroidViewModel(application) {
    
    /**
     * Created on first use from the app component's repository manager, then reused by all three
     * requests.
     */
    private val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }
    
    
    private val _cartIndex = MutableLiveData<Unit>()
    /**
     * Each value posted to the trigger starts a fresh liveData block, and switchMap forwards only
     * the newest block's results to observers.
     */
    val cartIndex = _cartIndex.switchMap {
        liveData<Result<CartIndexsBean>> {
            try {
                emit(Result.loading())
                val response = apiService.cartIndex()
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    // If a successful response has null data, no success is emitted and observers
                    // get only the complete result.
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                }
            } catch (e: Exception) {
                // Exceptions from the call are logged under the OkHttp tag and turned into a
                // failure result, so the stream never throws.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
    
    fun cartIndex() = _cartIndex.post(Unit)
    
    private val _cartDelete = MutableLiveData<String>()
    val cartDelete = _cartDelete.switchMap {
        liveData<Result<Any>> {
            try {
                emit(Result.loading())
                val response = apiService.cartDelete(it)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
    
    fun cartDelete(id: String) = _cartDelete.post(id)
    
    private val _cartNumber = MutableLiveData<Pair<String, String>>()
    val cartNumber = _cartNumber.switchMap {
        val (id, buy_number) = it
        liveData<Result<Any>> {
            try {
                emit(Result.loading())
                val response = apiService.cartNumber(id, buy_number)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    response.data?.let {
                        emit(Result.success(it, response.message))
                    }
                    emit(Result.complete(response.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
    
    /**
     * Both arguments are packed into one Pair so a single trigger value carries everything the
     * request needs.
     */
    fun cartNumber(id: String, buy_number: String) = _cartNumber.post(id to buy_number)
}
