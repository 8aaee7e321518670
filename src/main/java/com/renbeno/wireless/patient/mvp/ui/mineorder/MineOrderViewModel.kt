/*
 * Requests paged summary lists from a Retrofit service and exposes each result as LiveData.
 * Calling summaryIndex(id) advances the shared page counter, builds the query map and posts it
 * into _summaryIndex. The switchMap then starts a new coroutine block for that map, which emits
 * loading and then either failure or success followed by complete.
 */
package com.renbeno.wireless.patient.mvp.ui.mineorder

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
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class MineOrderViewModel( application: Application) : AndroidViewModel(application)  {
    /**
     * Incremented before each request, so the first call asks for page 1; nothing here resets it.
     */
    var page = 0
    internal val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager().createRetrofitService(CommonService::class.java)
    }
    private var perPage = 10

    private val _summaryIndex = MutableLiveData<HashMap<String, String>>()
    /**
     * switchMap drops the previous liveData block once a new parameter map arrives, so only the
     * latest request keeps feeding observers.
     */
    val summaryIndex: LiveData<Result<MineGoodsListBean>> = Transformations.switchMap(_summaryIndex) { data ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.summaryIndex(data)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                } else {
                    val body = response.data
                    if (body != null) {
                        emit(Result.success(body, response.message))
                    }
                    // Emitted even when data is null, so a successful empty response yields only
                    // loading then complete.
                    emit(Result.complete<MineGoodsListBean>(response.message))
                }
            } catch (exception: Exception) {
                Timber.tag("OkHttp").e(exception)
                emit(Result.failure(exception))
            }
        }
    }

    fun summaryIndex(first_category_id:String?) {
        page += 1
        val params = hashMapOf(
            "filter" to "1",
            "page" to page.toString(),
            "prePage" to perPage.toString()
        )
        // A null category omits the key entirely rather than sending an empty value.
        if (first_category_id!=null){
            params["first_category_id"] = first_category_id
        }
        post(_summaryIndex, params)
    }
}
