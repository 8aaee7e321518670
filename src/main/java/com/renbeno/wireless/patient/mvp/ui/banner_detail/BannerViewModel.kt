/*
 * Submits a banner form and exposes the request's progress as LiveData. bannerSubmit builds a
 * parameter map and posts it to _bannerSubmit. switchMap runs one CommonService request per map,
 * emitting loading, then failure, or success and complete.
 */
package com.renbeno.wireless.patient.mvp.ui.banner_detail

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

class BannerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first access from the app component's repository manager.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager().createRetrofitService(CommonService::class.java)
    }
    private val _bannerSubmit = MutableLiveData<HashMap<String,String>>()
    val bannerSubmit: LiveData<Result<List<String>>> = _bannerSubmit.switchMap { map ->
        liveData<Result<List<String>>> {
            try {
                emit(Result.loading())
                val res = apiService.bannerSubmit(map)
                // On failure only the failure result follows loading; returning skips the trailing
                // complete.
                if (!res.succeeded) {
                    emit(Result.failure(res.message, res.code))
                    return@liveData
                }
                // A successful response with null data emits no success, only complete.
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
    
    fun bannerSubmit(banner_id:String? = "", name:String? = "", mobile:String? = "") {
        val map = HashMap<String,String>()
        // Null or empty fields are left out, so a call with no arguments still submits an empty
        // map.
        if (!banner_id.isNullOrEmpty()){
            map["banner_id"] = banner_id
        }
        if (!name.isNullOrEmpty()){
            map["name"] = name
        }
        if (!mobile.isNullOrEmpty()){
            map["mobile"] = mobile
        }
        _bannerSubmit.post(map)
    }
    
}
