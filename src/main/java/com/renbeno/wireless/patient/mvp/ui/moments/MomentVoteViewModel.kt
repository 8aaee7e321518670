/*
 * Runs three server requests for a moment-vote screen, each started by writing a trigger value
 * into a private MutableLiveData that a switchMap turns into a fresh load. The system-vote and
 * follow streams build a coroutine liveData that emits loading, then success and complete, or
 * failure. The voter stream builds a page-keyed listing whose loader launches in viewModelScope.
 * All requests share one lazily created Retrofit service, and each exception is logged under the
 * OkHttp tag and emitted as a failure. A switchMap body only runs while its exposed LiveData has
 * an active observer.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.launch
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

class MomentVoteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first access from the app component, so the first request also pays for building
     * the service.
     */
    private val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager().createRetrofitService(CommonService::class.java)
    }

    private val _availableSystemVote = MutableLiveData<Unit>()

    /**
     * Each call to availableSystemVote() sets the trigger again, so switchMap builds a new
     * liveData and repeats the request.
     */
    val availableSystemVote = _availableSystemVote.switchMap {
        liveData<Result<MomentVoteDetail>> {
            emit(Result.loading())

            try {
                val response = apiService.availableSystemVote()
                when {
                    response.succeeded -> {
                        // A successful reply whose data is null skips the success emit and goes
                        // straight to complete.
                        response.data?.let {
                            emit(Result.success(it, response.message))
                        }

                        emit(Result.complete(response.message))
                    }
                    else -> emit(Result.failure(response.message, response.code))
                }
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }

    private val _momentVoters = MutableLiveData<Pair<MomentVoteDetail, String>>()

    /**
     * A new pair from momentVotes replaces the whole listing, so changing the keyword restarts
     * paging from key 1.
     */
    val momentVoters: LiveData<Listing<MomentVoteDetail.Voter>> = _momentVoters.switchMap { (detail, kw) ->
        // Pages start at key 1; the key only advances while the server still returns voters
        PageKeyedListing(initialKey = 1) { params, callback ->
            viewModelScope.launch {
                // Failure, or complete without data, falls back to an empty Pageable, so the page
                // loads with no items instead of an error.
                val resp = try {
                    // A null momentId is sent as 0.
                    apiService.momentVoters(detail.momentId ?: 0, detail.voteId, params.key, params.requestedLoadSize, kw)
                            .run {
                                when {
                                    succeeded -> data?.let {
                                        Result.success(it, message)
                                    } ?: Result.complete(message)
                                    else -> Result.failure(message)
                                }
                            }
                } catch (ex: Exception) {
                    Timber.tag("OkHttp").e(ex)
                    Result.failure(ex)
                }.successOr(Pageable())
                // Example: key 3 returning 20 voters gives next key 4, while an empty list leaves
                // the next key at 3.
                callback.onResult(resp.list, if (resp.list.isEmpty()) params.key else params.key + 1)
            }
        }
    }

    private val _followVoter = MutableLiveData<MomentVoteDetail.Voter>()

    val followVoter = _followVoter.switchMap {
        liveData<Result<MomentVoteDetail.Voter>> {
            emit(Result.loading())

            try {
                // The current concerned flag picks the call: unfollow when it is true, follow
                // otherwise.
                val reply = when {
                    it.concerned -> apiService.unFollowUser(it.userId)
                    else -> apiService.followUser(it.userId)
                }
                // The early return ends the block, so on a failed reply the voter is never emitted
                // with a flipped flag.
                if (!reply.succeeded) {
                    emit(Result.failure(reply.message, reply.code))
                    return@liveData
                }
                (it.copy(concerned = !it.concerned))
                        .success()
                        .run {
                            // The copy with concerned inverted goes through the same
                            // success-then-complete branch as the other streams.
                            when {
                                succeeded -> {
                                    data?.let {
                                        emit(Result.success(it, message))
                                    }
                                    emit(Result.complete(message))
                                }
                                else -> emit(Result.failure(message, code))
                            }
                        }
            } catch (ex: Exception) {
                Timber.tag("OkHttp").e(ex)
                emit(Result.failure(ex))
            }
        }
    }

    fun availableSystemVote() {
        _availableSystemVote.value = Unit
    }

    /**
     * With the default empty keywords the request is sent with an empty filter string.
     */
    fun momentVotes(voteDetail: MomentVoteDetail, keywords: String = "") {
        _momentVoters.value = Pair(voteDetail, keywords)
    }

    fun followVoter(voter: MomentVoteDetail.Voter) {
        _followVoter.value = voter
    }

}
