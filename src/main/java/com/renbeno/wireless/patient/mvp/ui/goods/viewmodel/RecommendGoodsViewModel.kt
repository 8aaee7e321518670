/*
 * Exposes a goods index fetch as observable state. Calling goodIndex() pushes Unit into a private
 * trigger. switchMap then starts a fresh liveData coroutine that emits loading, followed by either
 * failure, or success and complete. Each new trigger replaces the previous request's LiveData as
 * the source.
 */
package com.renbeno.wireless.patient.mvp.ui.goods.viewmodel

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

class RecommendGoodsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Retrofit service is built on first use from the application component, so nothing is
     * created until a request runs.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }
    private val _goodIndex = MutableLiveData<Unit>()
    fun goodIndex() = _goodIndex.post(Unit)
    /**
     * switchMap stops forwarding an earlier request's emissions once a new trigger arrives.
     */
    val goodIndex: LiveData<Result<GoodsIndexListBean>> = _goodIndex.switchMap {
        liveData {
            try {
                emit(Result.loading<GoodsIndexListBean>())
                val result = apiService.goodIndex()
                if (!result.succeeded) {
                    emit(Result.failure(result.message, result.code))
                } else {
                    // When data is null, no success is emitted, and observers only see complete.
                    result.data?.let { emit(Result.success(it, result.message)) }
                    emit(Result.complete(result.message))
                }
            } catch (e: Exception) {
                // Any exception, including network errors, becomes a failure result instead of
                // propagating.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

}
