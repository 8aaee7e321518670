/*
 * Exposes four server requests as LiveData streams, each started by putting a value into a private
 * MutableLiveData trigger. switchMap turns each trigger value into a liveData coroutine that emits
 * loading, then either success (only when data is non-null) followed by complete, or failure. A
 * new trigger value replaces the previous inner LiveData, so observers follow only the latest
 * request. The page counter is the only shared state, advanced on every goods-list request.
 */
package com.renbeno.wireless.patient.mvp.ui.goodsmanager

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

class GoodsManagerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the Retrofit service is built from the app component only when a request first
     * runs.
     */
    private val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication()).repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    /**
     * Starts at 0 and is incremented before each goods request, so the first request asks for page
     * 1; setting it back to 0 restarts paging.
     */
    var page = 0

    private val _spreadGoodsManagerIndex = MutableLiveData<Unit>()
    val spreadGoodsManagerIndex = _spreadGoodsManagerIndex.switchMap {
        liveData {
            emit(Result.loading())
            try {
                val resp = apiService.spreadGoodsManagerIndex()
                // On success, complete is emitted even when data is null, so observers can always
                // end their loading state.
                if (resp.succeeded) {
                    resp.data?.let {
                        emit(Result.success(it, resp.message))
                    }
                    emit(Result.complete(resp.message))
                } else {
                    emit(Result.failure(resp.message, resp.code))
                }
            } catch (e: Exception) {
                // Any exception thrown by the call, including network errors, is logged and turned
                // into a failure result instead of reaching the observer.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    private val _spreadOp = MutableLiveData<Pair<String, String>>()

    val spreadOp = _spreadOp.switchMap { (type, id) ->
        liveData {
            emit(Result.loading())
            try {
                val resp = apiService.spreadOp(type, id)
                if (resp.succeeded) {
                    resp.data?.let {
                        emit(Result.success(it, resp.message))
                    }
                    emit(Result.complete(resp.message))
                } else {
                    emit(Result.failure(resp.message, resp.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    private val _spreadGoods = MutableLiveData<String>()

    /**
     * page++ runs once per posted type, before the coroutine starts: posting "a" twice requests
     * pages 1 and 2.
     */
    val spreadGoods = _spreadGoods.switchMap { type ->
        page++
        liveData {
            emit(Result.loading())
            try {
                val resp = apiService.spreadGoods(page, type)
                if (resp.succeeded) {
                    resp.data?.let {
                        emit(Result.success(it, resp.message))
                    }
                    emit(Result.complete(resp.message))
                } else {
                    emit(Result.failure(resp.message, resp.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    private val _spreadAdd = MutableLiveData<Pair<String, String>>()

    val spreadAdd = _spreadAdd.switchMap { (type, id) ->
        liveData {
            emit(Result.loading())
            try {
                val resp = apiService.spreadAdd(type, id)
                if (resp.succeeded) {
                    resp.data?.let {
                        emit(Result.success(it, resp.message))
                    }
                    emit(Result.complete(resp.message))
                } else {
                    emit(Result.failure(resp.message, resp.code))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }


    fun spreadGoodsManagerIndex() {
        _spreadGoodsManagerIndex.post(Unit)
    }


    fun spreadOp(type: String, id: String) {
        _spreadOp.post(type to id)
    }


    fun spreadGoods(type: String) {
        _spreadGoods.post(type)
    }

    /**
     * The arguments arrive as id then type but are paired as type to id, matching the order the
     * spreadAdd stream passes to the service.
     */
    fun spreadAdd(id: String, type: String) {
        _spreadAdd.post(type to id)
    }
}
