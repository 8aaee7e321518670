/*
 * Holds a chat screen's server lookups: user profiles by id, paged assistant chat members, follow
 * toggling and group member profiles. Each public trigger method posts its input into a private
 * MutableLiveData, and switchMap turns every new input into a fresh request, so nothing is fetched
 * until a trigger is called. Three streams emit loading, then success and complete, or failure.
 * Member paging goes through a PageKeyedListing whose loads run in viewModelScope. Exceptions are
 * logged under the "OkHttp" tag and turned into failure results rather than thrown to observers.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.renbeno.core.extensions.post
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.messages.EMessageUserInfo
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.AssistantChatMember
import kotlinx.coroutines.launch
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class ChatViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Lazy, so the Retrofit service is built from the app component only on the first request.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _users = MutableLiveData<List<Int>>()
    /**
     * switchMap stops forwarding the previous block's output once a new id list is posted, so
     * observers see results for the latest list only.
     */
    val users: LiveData<Result<List<EMessageUserInfo>>> = _users.switchMap { ids ->
        liveData {
            try {
                emit(Result.loading())
                // Ids go to the server as one comma-separated string, e.g. [3, 7] becomes "3,7".
                val response = apiService.emUserInfoByIds(ids.joinToString(","))
                    .successOr(emptyList())
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                // Null data skips the success emission but still falls through to complete.
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun users(ids: List<Int>) {
        _users.post(ids)
    }

    private val _assistantChatMembers = MutableLiveData<Long>()
    val assistantChatMembers: LiveData<Listing<AssistantChatMember>> = _assistantChatMembers.switchMap {
        // Paging starts at page 1; the posted order number is captured for every page load.
        PageKeyedListing<AssistantChatMember>(requestedPage = 1) { params, callback ->
            viewModelScope.launch {
                val result: Result<Pageable<AssistantChatMember>> = try {
                    // The page key is sent as the page number and requestedLoadSize as the page
                    // size.
                    val response = apiService.assistantChatMembers(it, params.key, params.requestedLoadSize)
                    when {
                        !response.succeeded -> Result.failure(response.message)
                        else -> response.data?.let { Result.success(it, response.message) }
                            ?: Result.complete(response.message)
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    Result.failure(e)
                }
                val data = result.successOr(Pageable())
                // An empty page keeps the current key so the next load retries it
                callback.onResult(data.list, if (data.list.isEmpty()) params.key else params.key + 1)
            }
        }
    }

    fun assistantChatMembers(orderNumber: Long) {
        _assistantChatMembers.post(orderNumber)
    }

    private val _followUser = MutableLiveData<AssistantChatMember>()
    val followUser: LiveData<Result<AssistantChatMember>> = _followUser.switchMap {
        liveData {
            try {
                emit(Result.loading())
                // A null concerned flag counts as not followed, so followUser is called.
                if (it.concerned == true) {
                    apiService.unFollowUser(it.userId)
                } else {
                    apiService.followUser(it.userId)
                }.successOrThrow()
                // The returned member has the flag flipped: true becomes false, false or null
                // becomes true.
                val response = success(it.copy(concerned = !(it.concerned == true)))
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun followUser(user: AssistantChatMember) {
        _followUser.post(user)
    }

    private val _groupUsers = MutableLiveData<String>()
    val groupUsers: LiveData<Result<List<EMessageUserInfo>>> = _groupUsers.switchMap {
        liveData {
            try {
                emit(Result.loading())
                // The group detail is fetched first, then its members' user ids are joined and
                // looked up in a second call.
                val response = apiService.imGroupDetail(it).successOrThrow().let { result ->
                    when (result.data) {
                        // A group with no detail data becomes a failure carrying the detail call's
                        // message, and no profile lookup is made.
                        null -> failure(result.message)
                        else -> result.data!!.members.joinToString(",") { member -> member.userId.toString() }
                            .let { id -> apiService.emUserInfoByIds(id) }
                    }
                }
                if (!response.succeeded) {
                    emit(Result.failure(response.message, response.code))
                    return@liveData
                }
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }

    fun groupUsers(imGroupId: String) {
        _groupUsers.post(imGroupId)
    }
}
