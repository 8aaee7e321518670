/*
 * Toggles a moment's like on the server and emits loading, then an updated copy of the moment with
 * success and complete, or a failure. The request asks for the opposite of the current flag.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.getSucceeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.failure
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import timber.log.Timber

class LikeMomentSource(private val service: CommonService, private val moment: Moment) {

    suspend fun LiveDataScope<Result<Any?>>.execute() {
        try {
            emit(Result.loading())
            // The reply's boolean becomes the new flag and moves the count by one. For example,
            // like=false with likeCount 4 sends true: a reply of true gives like=true and 5, and
            // false gives like=false and 3.
            val response = service.likeMoment(moment.id, !moment.like).run {
                if (getSucceeded() && data != null) success(moment.copy(like = data!!,
                        likeCount = if (data == true) moment.likeCount + 1 else moment.likeCount - 1))
                else failure(message)
            }
            if (response.getSucceeded()) {
                response.data?.let { emit(Result.success(it, response.message)) }
                emit(Result.complete(response.message))
            } else {
                // A failed or empty reply becomes failure(message) and is emitted with the message
                // and code it carries.
                emit(Result.failure(response.message, response.code))
            }
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emit(Result.failure(e))
        }
    }
}
