/*
 * Loads one page of moments for a paging source. The moments type picks which request to send, and
 * the reply is wrapped in a Result; failures are logged and turned into a failure Result. Moments
 * with a positive vote id then get their vote detail and rating fetched concurrently with async in
 * the caller's scope. All of these are awaited before the page goes to the callback, whose next
 * key is the current key plus one, or the same key when the page is empty.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.paging.PageKeyedDataSource
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * The async tasks are children of the receiver scope, so this must run inside a scope that
 * outlives the loads.
 */
suspend fun CoroutineScope.loadMomentsPage(
    apiService: CommonService, type: MomentsType, params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Moment>
) {
    val result = params.key.let { page ->
        try {
            // The throw in the else branch is caught by the catch below, so an unmatched type ends
            // as a failure Result instead of escaping.
            val resp = when (type) {
                is MomentsType.Concerned -> apiService.momentsConcerned(page, params.requestedLoadSize)
                is MomentsType.User -> apiService.userMoments(type.userId, page, params.requestedLoadSize)
                is MomentsType.Group -> apiService.groupMoments(type.groupId, page, params.requestedLoadSize)
                is MomentsType.Groups -> apiService.groupMoments(page, params.requestedLoadSize)
                is MomentsType.Encyclopedi -> apiService.indexSearchEncyclopediaList("6", type.keyWorld, page, params.requestedLoadSize)
                is MomentsType.Special -> apiService.specialMoments(type.specialId, page, params.requestedLoadSize)
                MomentsType.FEED -> apiService.momentFeed(page, params.requestedLoadSize)
                MomentsType.FOLLOWED -> apiService.momentFollowList(page, params.requestedLoadSize)
                MomentsType.FAN -> apiService.momentFangList(page, params.requestedLoadSize)
                MomentsType.FRIEND -> apiService.momentFriends(page, params.requestedLoadSize)
                MomentsType.ADMIN -> apiService.momentAdmins(page, params.requestedLoadSize)
                MomentsType.MY -> apiService.momentMine(page, params.requestedLoadSize)
                else -> throw IllegalArgumentException()
            }
            when {
                // A successful reply with null data is marked complete instead of success,
                // carrying only the message.
                resp.succeeded -> resp.data?.let { Result.success(it, resp.message) } ?: Result.complete(resp.message)
                else -> Result.failure(resp.message)
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            Result.failure(e)
        }
    }
    // Failures never reach the callback as errors; the list comes from the success value or from a
    // new Pageable.
    val list = result.successOr(Pageable()).list
    // The vote detail and the rating of one moment (each keeps the moment's own on failure).
    suspend fun loadMomentVoteDetail(moment: Moment, detailTasks: Map<Long, Deferred<MomentVoteDetail?>>,
        ratingTasks: Map<Long, Deferred<MomentRating?>>): MomentVoteDetail? = loadVoteDetail(moment, apiService)
    suspend fun loadMomentRating(moment: Moment, detailTasks: Map<Long, Deferred<MomentVoteDetail?>>,
        ratingTasks: Map<Long, Deferred<MomentRating?>>): MomentRating? = loadRating(moment, apiService)
    // moments carrying a vote get their vote detail and rating loaded in parallel
    val detailTasks = HashMap<Long, Deferred<MomentVoteDetail?>>()
    val ratingTasks = HashMap<Long, Deferred<MomentRating?>>()
    list.forEach {
        // A null vote id counts as 0. Both maps are keyed by moment id, so a repeated id keeps
        // only its last task.
        if ((it.voteId ?: 0L) > 0L) {
            detailTasks.put(it.id, async {
                loadMomentVoteDetail(it, detailTasks, ratingTasks)
            })

            ratingTasks.put(it.id, async { loadMomentRating(it, detailTasks, ratingTasks) })
        }
    }


    // With no voted moment there is nothing to await, so the list goes out unchanged.
    if (detailTasks.isEmpty()) {
        // Example: key 3 with 20 moments gives next key 4, while an empty page keeps key 3.
        callback.onResult(list, if (list.isEmpty()) params.key else params.key + 1)
        return
    }

    // Mapping in list order keeps the page order. A moment without tasks gets a null voteDetail
    // and rating in its copy.
    val newList = list.map { moment ->
        moment.copy(voteDetail = detailTasks[moment.id]?.await(), rating = ratingTasks[moment.id]?.await())
    }
    callback.onResult(newList, if (newList.isEmpty()) params.key else params.key + 1)
}
