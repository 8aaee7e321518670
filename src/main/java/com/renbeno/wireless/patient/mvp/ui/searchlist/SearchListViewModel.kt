/*
 * Runs four server actions for the search screen: searching, following or unfollowing a user,
 * asking to join a group, and searching goods. Each public function posts its input into a private
 * MutableLiveData, and a switchMap turns every new input into a coroutine liveData block that
 * calls CommonService. The block emits loading, then success and complete, or a failure. Only the
 * search reads shared state: the page counter, which the search function bumps before each post.
 */
package com.renbeno.wireless.patient.mvp.ui.searchlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.post
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.entity.SearchListBean
import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.GoodsIndexListBean
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class SearchListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Retrofit service is built from the app component on first use, so the application must
     * be set up before any request block runs.
     */
    private val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application?>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }
    /**
     * apiService 操作: 搜索
     */
    private val _indexDoctorSearchList = MutableLiveData<Pair<String, String>>()
    /**
     * Starts at 0 and is never reset here, so the first search asks for page 1 and later searches
     * keep counting up, even with a new keyword.
     */
    var page = 0
    /**
     * The switchMap drops the previous block whenever a new pair arrives. The block reads page
     * when it runs, not when the pair was posted.
     */
    val indexSearchDoctorList: LiveData<Result<List<SearchListBean>>> = _indexDoctorSearchList.switchMap { input ->
        val type = input.first
        val keyword = input.second
        apiService.run {
            liveData {
                try {
                    emit(Result.loading())
                    val response = indexSearchList(type, keyword, page)

                    if (!response.succeeded) {
                        emit(Result.failure(message = response.message, code = response.code))
                    } else {
                        // When data is null, no success is emitted, but complete still follows, so
                        // observers must not wait for a success before finishing.
                        response.data?.let {
                            emit(
                                Result.success(
                                    it,
                                    message = response.message
                                )
                            )
                        }
                        emit(Result.complete(message = response.message))
                    }
                } catch (e: Exception) {
                    // Any exception from the call, such as a network or parsing error, is logged
                    // and turned into a failure, so the LiveData never ends without a result.
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }
        }
    }

    /**
     * apiService 操作: 关注与取消关注
     */
    private val _followUserById = MutableLiveData<Pair<Long, Boolean>>()
    val followUserById: LiveData<Result<Pair<Long, Boolean>>> = _followUserById.switchMap { input ->
        val userId = input.first
        val isFollow = input.second
        apiService.run {
            liveData {
                try {
                    emit(Result.loading())
                    // isFollow means the user is already followed, so true unfollows. For example,
                    // (42, true) calls unFollowUser(42).
                    if (isFollow) {
                        unFollowUser(userId).successOrThrow()
                    } else {
                        // The second argument is always 0 here.
                        followUser(userId, 0).successOrThrow()
                    }
                    // The result is built from the input pair rather than from the server reply,
                    // and it carries the new follow state: (42, true) gives (42, false).
                    val response = (userId to !isFollow).success()

                    if (!response.succeeded) {
                        emit(Result.failure(message = response.message, code = response.code))
                    } else {
                        response.data?.let { emit(Result.success(it, message = response.message)) }
                        emit(Result.complete(message = response.message))
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }
        }
    }


    /**
     * apiService 操作: 申请加入群聊
     */
    private val _joinGroup = MutableLiveData<Long>()

    val joinGroup: LiveData<Result<Any>> = _joinGroup.switchMap { group ->
        apiService.run {
            liveData {
                try {
                    emit(Result.loading())

                    // The reply first goes through successOrThrow, and its succeeded flag is then
                    // checked again before emitting.
                    val response = requestJoinGroup(group).successOrThrow()

                    if (!response.succeeded) {
                        emit(Result.failure(message = response.message, code = response.code))
                    } else {
                        response.data?.let {
                            emit(
                                Result.success(
                                    it,
                                    message = response.message
                                )
                            )
                        }
                        emit(Result.complete(message = response.message))
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }
        }
    }

    /**
     * apiService 操作: 搜索商品
     */
    private val _goodIndex = MutableLiveData<String>()

    /**
     * Each new keyword replaces the previous goods search block. The call inside uses apiService
     * explicitly even though the block already runs within apiService.run.
     */
    val goodIndex: LiveData<Result<GoodsIndexListBean>> = _goodIndex.switchMap { keyword ->
        apiService.run {
            liveData {
                try {
                    emit(Result.loading())

                    val response = apiService.goodIndex(keyword)

                    if (!response.succeeded) {
                        emit(Result.failure(message = response.message, code = response.code))
                    } else {
                        response.data?.let {
                            emit(
                                Result.success(
                                    it,
                                    message = response.message
                                )
                            )
                        }
                        emit(Result.complete(message = response.message))
                    }
                } catch (e: Exception) {
                    Timber.tag("OkHttp").e(e)
                    emit(Result.failure(e))
                }
            }
        }
    }


    /**
     * The page is bumped before the post, so the search block runs with the new value.
     */
    fun indexDoctorSearchList(type: String, keyword: String) {
        page++
        _indexDoctorSearchList.post(type to keyword)
    }

    /**
     * @param userId 用户的id
     * @param concerned 表示是否关注了这个医生，true表示该医生已被关注，false表示该医生未被关注。
     */
    fun followUserById(userId: Long, concerned: Boolean) {
        // concerned becomes the isFollow flag read by the followUserById switchMap.
        _followUserById.post(userId to concerned)
    }

    /** Search rows carry Int ids. */
    fun followUserById(userId: Int, concerned: Boolean) = followUserById(userId.toLong(), concerned)

    /**
     * @param groupId 群组Id
     */
    fun joinGroup(groupId: Long) {
        _joinGroup.post(groupId)
    }

    /**
     * Widens an Int id to Long so that both overloads feed the same _joinGroup source.
     */
    fun joinGroup(groupId: Int) = joinGroup(groupId.toLong())

    /**
     * @param keyword 搜索关键字
     */
    fun goodIndex(keyword: String) {
        // Posting the same keyword again still starts a new request, because every posted value
        // triggers the switchMap.
        _goodIndex.post(keyword)
    }
}
