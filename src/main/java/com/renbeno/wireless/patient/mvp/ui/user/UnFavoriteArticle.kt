/*
 * Drives a LiveData builder through unfavoriting an article. It emits loading and calls the
 * service, then emits a failure, a success followed by complete, or only complete. Any exception
 * is logged and emitted as a failure.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle
import timber.log.Timber

suspend fun LiveDataScope<Result<Any>>.unFavoriteArticle(
    service: CommonService,
    favoriteArticle: FavoriteArticle
) {
    try {
        emit(Result.loading())
        // A failed service reply is reported as is; otherwise the reported response wraps the article itself
        val reply = service.unFavoriteArticle(favoriteArticle.articleDetail?.id?.toLong() ?: 0)
        if (!reply.succeeded) {
            emit(Result.failure(reply.message, reply.code))
            return
        }
        val response = success(favoriteArticle)
        if (!response.succeeded) {
            emit(Result.failure(response.message, response.code))
        } else {
            val data = response.data
            if (data == null) {
                emit(Result.complete(response.message))
            } else {
                emit(Result.success(data, response.message))
                // Observers see the success value first and then a complete marker with the same
                // message.
                emit(Result.complete(response.message))
            }
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
