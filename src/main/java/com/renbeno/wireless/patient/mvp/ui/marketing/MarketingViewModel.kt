/*
 * Backs the marketing screens with four request streams: paged promotion content, promotion
 * operations, the goods and order lists for one promotion, and the group chat id. Each public
 * trigger method posts a value into a private MutableLiveData. Its switchMap runs one
 * CommonService call inside a liveData block and emits Result values in order: loading first, then
 * failure, or success and complete. The public LiveData must be observed for these Results to be
 * delivered.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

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
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class MarketingViewModel constructor(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Created on first use from the application's component, so the Retrofit service is only built
     * once some request block actually runs.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(
                CommonService::class.java
            )
    }

    /**
     * Last page requested by spreadIndex(). It starts at 0 and is incremented before posting, so
     * the first call fetches page 1 and the second page 2. Nothing here resets it; setting it back
     * to 0 starts over from page 1.
     */
    var page = 0

    //获取推广经营内容
    private val _spreadIndex = MutableLiveData<Int>()
    /**
     * Each posted page number replaces the previous source, so only the newest request's Results
     * reach observers.
     */
    val spreadIndex: LiveData<Result<SpreadBean>> = _spreadIndex.switchMap { i ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.spreadIndex(i)
                // A server-side failure ends the block here, so observers see loading then
                // failure, with no complete.
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                // A successful response with null data yields only loading followed by complete.
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                // Any exception, such as a network error, is logged under the OkHttp tag and
                // reported as a failure; complete is not emitted on this path.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    /**
     * Adds one to page and sends the new value, so two quick calls request two consecutive pages.
     */
    fun spreadIndex() = _spreadIndex.post(++page)

    //推广操作
    private val _spreadOp = MutableLiveData<HashMap<String, String>>()
    val spreadOp: LiveData<Result<List<String>>> = _spreadOp.switchMap { map ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.spreadOp2(map)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun spreadOp2(type: String, id: String) {
        // Sends the operation as a map with the keys type and id; a new map is built on every
        // call.
        val map = hashMapOf("type" to type.toString(), "id" to id)
        _spreadOp.post(map)
    }

    //获取带货清单列表
    private val _spreadList = MutableLiveData<String>()
    /**
     * Follows the same loading, failure, success and complete sequence as spreadIndex, keyed by
     * the promotion id string.
     */
    val spreadList: LiveData<Result<ArrayList<SpreadListBean>>> = _spreadList.switchMap { spread_id ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.spreadList(spread_id)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun spreadList(spread_id: String) = _spreadList.post(spread_id)

    //获取带货订单列表
    private val _spreadOrder = MutableLiveData<String>()
    val spreadOrder: LiveData<Result<ArrayList<SpreadOrderBean>>> = _spreadOrder.switchMap { spread_id ->
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.spreadOrder(spread_id)
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun spreadOrder(spread_id: String) = _spreadOrder.post(spread_id)

    //获取群聊的id
    private val _indexGroupChat = MutableLiveData<Unit>()
    /**
     * The trigger carries no data, so each indexGroupChat() call starts a fresh request.
     */
    val indexGroupChat: LiveData<Result<EMChatOneToOneEntity>> = _indexGroupChat.switchMap {
        liveData {
            try {
                emit(Result.loading())
                val response = apiService.indexGroupChat()
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                val data = response.data
                if (data != null) {
                    emit(Result.success(data, response.message))
                }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun indexGroupChat() = _indexGroupChat.post(Unit)
}
