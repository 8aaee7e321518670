package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Completes one moment with its vote detail, rating and view count (fetched together; each keeps
 * the moment's own value when its request fails) and emits the completed moment.
 */
internal class MomentDetailsBlock(
    private val service: CommonService,
    internal val moment: Moment,
    private val mapper: MomentDetailsMapper? = null
) : suspend (LiveDataScope<Any>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any>) {
        scope.emit(Result.loading())
        val detailed = coroutineScope {
            val voteDetail = async { MomentVoteDetailBlock(service, this@MomentDetailsBlock).invoke() }
            val rating = async { MomentRatingBlock(service, this@MomentDetailsBlock).invoke() }
            val viewCount = async { MomentViewCountBlock(service, this@MomentDetailsBlock).invoke() }
            moment.copy(
                voteDetail = voteDetail.await(),
                rating = rating.await(),
                readCount = (viewCount.await() as? Number)?.toInt() ?: moment.readCount
            )
        }
        scope.emit(Result.success(detailed))
        scope.emit(Result.complete())
    }
}
