/*
 * Loads banner data and reports spread clicks through the injected CommonService, exposing each
 * request's progress as LiveData of Result. A public trigger method hands a value to a private
 * MutableLiveData. switchMap then starts a new liveData coroutine for it and drops the previous
 * one. That coroutine emits loading first, then success and complete, or failure. The request only
 * runs while something observes the exposed LiveData.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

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

class ChantGoodsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created lazily, so the app component is only looked up on the first request.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
                .repositoryManager()
                .createRetrofitService(CommonService::class.java)
    }

    private val _bannerIndex = MutableLiveData<Unit>()
    val bannerIndex: LiveData<Result<ChantBannerBean>> = _bannerIndex.switchMap {
        liveData {
            emit(Result.loading<ChantBannerBean>())
            try {
                val resp = apiService.bannerIndex()
                when {
                    // If the call succeeds but data is null, no success is emitted, and the stream
                    // goes from loading straight to complete.
                    resp.succeeded -> {
                        resp.data?.let {
                            emit(Result.success(it, resp.message))
                        }
                    }
                    else -> {
                        emit(Result.failure<ChantBannerBean>(resp.message, resp.code))
                        // Returning here skips the complete emission, so failure is the last value
                        // observers see.
                        return@liveData
                    }
                }
                emit(Result.complete<ChantBannerBean>(resp.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure<ChantBannerBean>(e))
            }
        }
    }

    private val _spreadClick = MutableLiveData<String>()
    val spreadClick: LiveData<Result<List<String>>> = _spreadClick.switchMap {
        liveData {
            emit(Result.loading<List<String>>())
            try {
                // Here `it` is the spread id handed to spreadClick, sent as the request argument.
                val resp = apiService.spreadClick(it)
                when {
                    resp.succeeded -> {
                        resp.data?.let {
                            emit(Result.success(it, resp.message))
                        }
                    }
                    else -> {
                        emit(Result.failure<List<String>>(resp.message, resp.code))
                        return@liveData
                    }
                }
                emit(Result.complete<List<String>>(resp.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure<List<String>>(e))
            }
        }
    }


    fun bannerIndex() {
        // Unit carries no data; each delivered value just restarts the banner request.
        _bannerIndex.post(Unit)
    }

    fun spreadClick(spread_id: String) {
        _spreadClick.post(spread_id)
    }
}
