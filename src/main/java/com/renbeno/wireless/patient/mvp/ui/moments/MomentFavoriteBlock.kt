package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

/**
 * 收藏或取消收藏朋友圈消息
 */
class MomentFavoriteBlock(
    private val service: CommonService,
    private val moment: Moment,
) : Block<Moment> {

    override suspend fun invoke(scope: LiveDataScope<Result<Moment>>) {
        try {
            scope.emit(Result.loading())
            val reply = if (moment.favorite) {
                service.unFavoriteMoment(moment.id)
            } else {
                // The service reply's status and message are kept below; the copy leaves the caller's
                // moment unchanged.
                service.favoriteMoment(moment.id, moment.associationId)
            }
            val response = reply.let {
                // Hand back the moment with its favorite flag toggled
                success(moment.copy(favorite = !moment.favorite), it.message)
            }
            if (reply.succeeded && response.succeeded) {
                response.data?.let {
                    scope.emit(Result.success(it, response.message))
                }
                // Complete follows the success value, so observers apply the toggled moment before
                // finishing.
                scope.emit(Result.complete(response.message))
            } else {
                scope.emit(Result.failure(reply.message, reply.code))
            }
        } catch (ex: Exception) {
            // Any exception from either service call is logged and emitted as a failure.
            Timber.tag("OkHttp").e(ex)
            scope.emit(Result.failure(ex))
        }
    }
}
