/*
 * Pages through a product's comments. commentIndex(...) builds a query map for the next page and
 * posts it. switchMap turns each map into a request whose loading, failure, success and complete
 * states flow out through the commentIndex LiveData. The mutable page counter is incremented
 * before every request. For example, setPage(0) followed by a call requests page "1".
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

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
import com.renbeno.wireless.patient.mvp.ui.goods.GoodsCommentsBean
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class CommentsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the last page requested, and starts at 0.
     */
    var page = 0

    /** Java-style setter form the screens call to restart paging. */
    @JvmName("changePage")
    fun setPage(value: Int) {
        page = value
    }
    private var perPage = 10

    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }
    private val _commentIndex= MutableLiveData<HashMap<String, String>>()
    /**
     * With the defaults, "other" is sent as "1", label_id is omitted, and type is sent as an empty
     * string.
     */
    fun commentIndex(other: String="1", labelId: String="", type: String? = "",goods_id: String) {
        // The page advances here, before the request runs and regardless of its outcome.
        val params = hashMapOf("page" to (++page).toString(), "goods_id" to goods_id,"perPage" to perPage.toString())
        params["other"] = other
        if (labelId.isNotBlank()) {
            params["label_id"] = labelId
        }
        // Only a null type leaves the key out. An empty string is still sent.
        type?.let {params["type"] = it}
        _commentIndex.post(params)
    }
    val commentIndex: LiveData<Result<GoodsCommentsBean>> = _commentIndex.switchMap { params ->
        liveData {
            try {
                emit(Result.loading<GoodsCommentsBean>())
                val result = apiService.commentIndex(params)
                if (!result.succeeded) {
                    emit(Result.failure(result.message, result.code))
                } else {
                    // Null data on success yields only complete.
                    result.data?.let { emit(Result.success(it, result.message)) }
                    emit(Result.complete(result.message))
                }
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
}
