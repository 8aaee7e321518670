/*
 * Runs six kinds of server requests: goods details, special details, one-to-one chat, the group
 * chat index, adding to the cart and sending an IM message. Each one goes out as a LiveData stream
 * of Result states. A public trigger method hands its input to a private MutableLiveData.
 * switchMap then turns each new input into a fresh liveData coroutine block, which calls the
 * lazily built Retrofit service and emits loading, then success or failure, then complete.
 * Observers must subscribe to the public LiveData, because the block only runs while that LiveData
 * is active.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class GoodsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Used only by imMessage, to turn its extra map into the JSON string sent as customParameters.
     */
    private val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()

    /**
     * Built on first use from the application's component, so no service exists until the first
     * request runs; every stream below captures this same instance.
     */
    internal val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _goodsDetail = MutableLiveData<String>()
    /**
     * Each id posted through goodsDetail builds a new liveData block, so posting the same id twice
     * still sends two requests.
     */
    val goodsDetail: LiveData<Result<GoodsDetailBean>> = _goodsDetail.switchMap { id ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.goodsDetail(id)
                when {
                    // A failed response emits failure with the server's message and code and
                    // returns early, so no complete follows; observers see loading then failure.
                    !result.succeeded -> {
                        emit(Result.failure(result.message, result.code))
                        return@liveData
                    }
                    else -> result.data?.let { emit(Result.success(it, result.message)) }
                }
                // Also reached when a successful response has null data: the observer then sees
                // loading followed directly by complete, with no success in between.
                emit(Result.complete(result.message))
            } catch (ex: Exception) {
                // Network, parsing and conversion errors all land here; they are logged under the
                // OkHttp tag and end the stream with a failure carrying the exception.
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure<GoodsDetailBean>(ex))
            }
        }
    }

    private val _specialDetail = MutableLiveData<Long>()
    /**
     * Same flow as goodsDetail, keyed by a numeric special id.
     */
    val specialDetail: LiveData<Result<SpecialDetails>> = _specialDetail.switchMap { id ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.specialDetail(id)
                when {
                    !result.succeeded -> {
                        emit(Result.failure(result.message, result.code))
                        return@liveData
                    }
                    else -> result.data?.let { emit(Result.success(it, result.message)) }
                }
                emit(Result.complete(result.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure<SpecialDetails>(ex))
            }
        }
    }

    private val _oneToOneChat = MutableLiveData<Long>()
    /**
     * Same flow, keyed by the user id passed to oneToOneChat.
     */
    val oneToOneChat: LiveData<Result<EMChatOneToOneEntity>> = _oneToOneChat.switchMap { id ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.oneToOneChat(id)
                when {
                    !result.succeeded -> {
                        emit(Result.failure(result.message, result.code))
                        return@liveData
                    }
                    else -> result.data?.let { emit(Result.success(it, result.message)) }
                }
                emit(Result.complete(result.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }

    private val _indexGroupChat = MutableLiveData<Unit>()
    /**
     * The trigger carries only Unit, but each call still builds a new block because switchMap gets
     * a new LiveData every time.
     */
    val indexGroupChat: LiveData<Result<EMChatOneToOneEntity>> = _indexGroupChat.switchMap {
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.indexGroupChat()
                when {
                    !result.succeeded -> {
                        emit(Result.failure(result.message, result.code))
                        return@liveData
                    }
                    else -> result.data?.let { emit(Result.success(it, result.message)) }
                }
                emit(Result.complete(result.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }

    private val _cartAdd = MutableLiveData<HashMap<String, String>>()
    /**
     * The input map holds goods_id, spec_id and buy_number exactly as the cartAdd method builds
     * them; the result type is left as Any.
     */
    val cartAdd: LiveData<Result<Any>> = _cartAdd.switchMap { map ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                val result = service.cartAdd(map)
                when {
                    !result.succeeded -> {
                        emit(Result.failure(result.message, result.code))
                        return@liveData
                    }
                    else -> result.data?.let { emit(Result.success(it, result.message)) }
                }
                emit(Result.complete(result.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure<Any>(ex))
            }
        }
    }

    private val _imMessage = MutableLiveData<HashMap<String, String>>()
    val imMessage: LiveData<Result<Any>> = _imMessage.switchMap { map ->
        val service = apiService
        liveData {
            try {
                emit(Result.loading())
                // A missing key gives the text "null" here rather than an error, because toString
                // is called on a nullable value.
                val userIds = map["userIds"].toString()
                val recipientChatGroupIds = map["recipientChatGroupIds"].toString()
                val message = map["message"].toString()
                // Unlike the other fields, a missing customType throws on !!, and non-numeric text
                // throws in toInt; both exceptions are caught below and become a failure.
                val customType = map["customType"]!!.toInt()
                val customParameters = map["customParameters"].toString()
                val result = service.imMessage(
                    userIds = userIds,
                    recipientChatGroupIds = recipientChatGroupIds,
                    message = message,
                    customType = customType,
                    customParameters = customParameters
                )
                when {
                    !result.succeeded -> {
                        emit(Result.failure(result.message, result.code))
                        return@liveData
                    }
                    else -> result.data?.let { emit(Result.success(it, result.message)) }
                }
                emit(Result.complete(result.message))
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }

    fun goodsDetail(id: String) {
        _goodsDetail.post(id)
    }

    fun specialDetail(specialId: Long) {
        _specialDetail.post(specialId)
    }

    fun oneToOneChat(userId: Long) {
        _oneToOneChat.post(userId)
    }

    fun indexGroupChat() {
        _indexGroupChat.post(Unit)
    }

    /**
     * All three values are passed as strings, unchanged, to the cart request.
     */
    fun cartAdd(goods_id: String, spec_id: String, buy_number: String) {
        val map = hashMapOf(
            "goods_id" to goods_id,
            "spec_id" to spec_id,
            "buy_number" to buy_number
        )
        _cartAdd.post(map)
    }

    fun imMessage(
        toUserIds: String,
        toImGroupIds: String,
        imText: String,
        type: MessageType,
        extra: Map<String, String>
    ) {
        // customType is stored as text and parsed back to an Int at the request. For example, a
        // type value of 3 becomes "3" and is sent as 3. The extra map becomes a JSON object
        // string, such as {"k":"v"}.
        val map = hashMapOf(
            "userIds" to toUserIds,
            "recipientChatGroupIds" to toImGroupIds,
            "message" to imText,
            "customType" to type.type.toString(),
            "customParameters" to gson.toJson(extra)
        )
        _imMessage.post(map)
    }
}
