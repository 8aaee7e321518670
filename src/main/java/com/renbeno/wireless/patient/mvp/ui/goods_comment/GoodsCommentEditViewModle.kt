/*
 * Loads a goods order's detail and posts goods comments through a Retrofit CommonService. Callers
 * push input with orderDetail or commentAdd, which write to private MutableLiveData triggers. Each
 * trigger starts a liveData builder that emits loading, then either failure, or success (when data
 * is present) followed by complete. Screens observe the public LiveData to receive that Result
 * stream.
 */
package com.renbeno.wireless.patient.mvp.ui.goods_comment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.ui.goods_order.GoodsOrderDetailBean
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class GoodsCommentEditViewModle(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access from the application component, so no service exists until a request
     * is made.
     */
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    private val _orderDetail = MutableLiveData<String>()
    /**
     * switchMap swaps in a new builder for every order id, so results for an earlier id stop
     * reaching observers once a newer id arrives.
     */
    val orderDetail: LiveData<Result<GoodsOrderDetailBean>> = _orderDetail.switchMap {order_id: String ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.orderDetail(order_id)

                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData

                }

                // Success is emitted only when data is non-null; a succeeded response with null
                // data yields loading then complete only.
                response.data?.also { data ->
                    emit(Result.success(data,response.message))
                }
                // Complete follows success, so an observer's final value on the happy path is
                // complete rather than success.
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                // Exceptions end the stream with failure and skip complete.
                emit(Result.failure(e))
            }
        }
    }

    private val _commentAdd = MutableLiveData<HashMap<String, String>>()
    /**
     * Each posted comment keeps its own request as a source, so the comments that one submit posts
     * for several goods are all sent and each result is delivered.
     */
    val commentAdd: LiveData<Result<Any>> = MediatorLiveData<Result<Any>>().apply {
        // Sources are added per posted map and never removed, keeping every request's results
        // flowing into this mediator.
        addSource(_commentAdd) {post: HashMap<String, String> ->
            addSource(liveData<Result<Any>> {
                try {
                    emit(Result.loading())
                    val response = apiService.commentAdd(post)

                    if (!response.succeeded) {
                        emit(Result.failure(response.message, response.code))
                        return@liveData

                    }

                    response.data?.also { data ->
                        emit(Result.success(data,response.message))
                    }
                    emit(Result.complete(response.message))
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }) { value = it }
        }
    }

    fun orderDetail(order_id: String) {
        _orderDetail.post( order_id.toString())
    }

    fun commentAdd(
        content: String,
        images: String,
        description_match: String,
        logistics_star: String,
        merchant_star: String,
        is_anonymous: String,
        order_id: String,
        goods_id: String,
    ) {
        // The keys are the request fields sent to commentAdd, and every value is passed as a
        // string.
        val post: HashMap<String, String> = hashMapOf(
                "order_id" to order_id,
                "goods_id" to goods_id,
                "content" to content,
                "images" to images,
                "description_match" to description_match,
                "logistics_star" to logistics_star,
                "merchant_star" to merchant_star,
                "is_anonymous" to is_anonymous
        )
        // Each call posts a fresh map, which triggers a separate request.
        _commentAdd.post(post)
    }

}
