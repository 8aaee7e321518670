package com.renbeno.wireless.patient.mvp.ui.user

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result
import com.renbeno.service.api.safeIOApiCalling
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URLDecoder

// The requests of UserViewModel and UserInfoSwitchMapper. Each runs one call (or a short chain)
// and gives its Result: Success with the data, Complete when a succeeded call has none, Error with
// the server's message or the exception otherwise.

/** Page size of the fans / followers search. */
private const val SEARCH_PAGE_SIZE = 50

internal suspend fun unFavoriteArticleBlock(service: CommonService, article: FavoriteArticle): Result<FavoriteArticle> =
    safeIOApiCalling {
        service.unFavoriteArticle(article.articleDetail?.id?.toLong() ?: 0).successOrThrow()
        success(article)
    }

/** Follows or unfollows the user; the answer is the user with the new state. */
internal suspend fun followUserBlock(service: CommonService, user: UserFans): Result<UserFans> = safeIOApiCalling {
    (if (user.concerned == true) service.unFollowUser(user.userId) else service.followUser(user.userId)).successOrThrow()
    success(user.copy(concerned = user.concerned != true))
}

/** pair = (userId, followed now); the answer is (userId, followed after the call). */
internal suspend fun followUserByIdBlock(service: CommonService, pair: Pair<Long, Boolean>, fromScanner: Boolean): Result<Pair<Long, Boolean>> =
    safeIOApiCalling {
        val (userId, followed) = pair
        (if (followed) service.unFollowUser(userId) else service.followUser(userId, if (fromScanner) 1 else 0)).successOrThrow()
        success(userId to !followed)
    }

/** The user's fans and the users they follow whose names match the keyword. */
internal suspend fun searchUserFansAndFollowersBlock(service: CommonService, userId: Int, keyword: String): Result<Pair<List<UserFans>, List<UserFans>>> =
    safeIOApiCalling {
        val fans = service.userFans(userId, 1, SEARCH_PAGE_SIZE, keyword).successOrThrow().data?.list.orEmpty()
        val followers = service.userFollowers(userId, 1, SEARCH_PAGE_SIZE, keyword).successOrThrow().data?.list.orEmpty()
        success(fans to followers)
    }

internal suspend fun doctorTeamMembersBlock(service: CommonService, userId: Long): Result<List<SimpleUserInfo>> =
    safeIOApiCalling { service.teamMembers(userId) }

internal suspend fun inviteTeamMemberBlock(service: CommonService, userId: Long): Result<Any> =
    safeIOApiCalling { service.suspendInviteTeamMembers(userId) }

internal suspend fun requestTeamMemberBlock(service: CommonService, userId: Long): Result<Any> =
    safeIOApiCalling { service.suspendRequestTeamMembers(userId) }

internal suspend fun oneToOneChatBlock(service: CommonService, userId: Long): Result<EMChatOneToOneEntity> =
    safeIOApiCalling<EMChatOneToOneEntity> { service.oneToOneChat(userId) }

internal suspend fun preferenceRatingsBlock(service: CommonService, userId: Long): Result<RatingDataEntity> =
    safeIOApiCalling { service.preferenceRatings(userId) }

/** Turns the doctor's IM consultation on or off; the answer is the new status. */
internal suspend fun doctorImStatusBlock(service: CommonService, doctorId: Long, enabled: Boolean): Result<Int> =
    safeIOApiCalling { service.doctorImStatus(doctorId, if (enabled) 1 else 0) }

internal suspend fun doctorImStatusWithoutEnabledBlock(service: CommonService, doctorId: Long): Result<Int> =
    safeIOApiCalling { service.doctorImStatus(doctorId) }

/** The first specialties the user follows (a short preview list). */
internal suspend fun followSpecialsBlock(service: CommonService, userId: Int, keyword: String): Result<Pageable<SpecialDetails.Simple>> =
    safeIOApiCalling { service.followSpecials(userId, keyword, 1, 4) }

/** Follows or unfollows the specialty; the answer is the specialty with the new follow state. */
internal suspend fun followSpecialBlock(service: CommonService, special: SpecialDetails.Simple): Result<SpecialDetails.Simple> =
    safeIOApiCalling {
        service.followSpecial(special.id).successOrThrow()
        success(special.copy(follow = if (special.follow == 1) 0 else 1))
    }

/**
 * Updates fields of the user (PUT /users/{id}); field holds them as form text, name=value pairs
 * joined by '&' (for example "nickname=abc&gender=1").
 */
internal fun updateUserInfoBlock(service: CommonService, userId: Long, field: String): suspend LiveDataScope<Result<Any?>>.() -> Unit = {
    emit(Result.loading())
    try {
        val params = HashMap<String, Any>()
        field.split('&').filter { it.contains('=') }.forEach {
            params[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val response = withContext(Dispatchers.IO) { service.updateUserInfo(userId.toInt(), params).blockingFirst() }
        if (response.isSuccessful()) {
            emit(Result.success(response.data, response.message))
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}
