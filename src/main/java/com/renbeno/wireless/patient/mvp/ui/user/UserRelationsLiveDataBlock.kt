/*
 * Searches one user's fans and followers for a keyword, five of each, and emits them as a pair
 * inside Result states. loadRelations is a member extension, so it runs only with this class in
 * scope and a LiveDataScope, such as a liveData block, as receiver. The fans request runs before
 * the followers request, not alongside it.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOr
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import timber.log.Timber

class UserRelationsLiveDataBlock(
    private val service: CommonService,
    private val keyword: String,
    private val userId: Int
) {

    suspend fun LiveDataScope<Any?>.loadRelations() {
        try {
            emit(Result.loading())
            // An empty keyword skips both requests and succeeds with two empty lists.
            val response = if (keyword.isEmpty()) {
                success(emptyList<UserFans>() to emptyList<UserFans>())
            } else {
                val fansPage = successOr(
                    service.userFans(
                        userId,
                        pageSize = 5,
                        keyword = keyword
                    ), Pageable()
                ).data
                // A null page or null list becomes an empty list, so neither side of the pair is
                // null.
                val fans = fansPage?.list ?: emptyList()
                val followersPage = successOr(
                    service.userFollowers(
                        userId,
                        pageSize = 5,
                        keyword = keyword
                    ), Pageable()
                ).data
                val followers = followersPage?.list ?: emptyList()
                success(fans to followers)
            }
            if (!response.succeeded) {
                emit(Result.failure(response.message, response.code))
                // A plain return ends loadRelations, so no further state is emitted.
                return
            }
            response.data?.let { emit(Result.success(it, response.message)) }
            emit(Result.complete(response.message))
        } catch (exception: Exception) {
            Timber.tag("OkHttp").e(exception)
            emit(Result.failure(exception))
        }
    }
}
