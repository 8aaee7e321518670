/*
 * Holds user, social, team and chat requests for user screens, exposing each result as LiveData.
 * Every request follows one pattern: a public function puts its argument into a private
 * MutableLiveData trigger through the post extension, and a public LiveData built by switchMap
 * turns each new trigger value into a fresh request source. switchMap drops the previous source
 * when a new one arrives, so only the latest request's result reaches observers. The lazy
 * apiService is shared by every request, and most requests pass it into a block function that does
 * the work inside a coroutine liveData builder.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renbeno.core.extensions.post
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.liveData
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.user.DoctorInfoCard
import com.renbeno.wireless.patient.mvp.model.user.FavoriteArticle
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction
import com.renbeno.wireless.patient.mvp.model.user.WaitDeliverCountBean
import com.renbeno.wireless.patient.mvp.ui.mineorder.VipBean
import me.jessyan.art.utils.ArtUtils

class UserViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first access by asking the app component's repository manager for a Retrofit
     * implementation of CommonService; every later request reuses that same instance.
     */
    internal val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>())
            .repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _userVip = MutableLiveData<Unit>()
    /**
     * The trigger carries only Unit, so each userVip() call acts as a refresh: each new value
     * makes switchMap build a new source and request again.
     */
    val userVip: LiveData<Result<VipBean>> = _userVip.switchMap { apiService.liveData { userVip() } }
    fun userVip() {
        _userVip.post(Unit)
    }

    private val _simpleUserInfo = MutableLiveData<Long>()
    /**
     * Like the other switchMap results, this does no work until it has an active observer; the
     * last id posted before that is kept and requested once something observes.
     */
    val simpleUserInfo: LiveData<Result<SimpleUserInfo>> = _simpleUserInfo.switchMap {
        apiService.liveData { simpleUserInfo(it) }
    }

    fun simpleUserInfo(userId: Long) {
        _simpleUserInfo.post(userId)
    }

    /** Outpatient screens carry Int doctor ids. */
    fun simpleUserInfo(userId: Int) = simpleUserInfo(userId.toLong())

    /**
     * Same trigger-and-switchMap shape as simpleUserInfo, carrying the id straight into the
     * doctorInfoCard request.
     */
    private val _doctorInfoCard = MutableLiveData<Long>()
    val doctorInfoCard: LiveData<Result<DoctorInfoCard>> = _doctorInfoCard.switchMap {
        apiService.liveData { doctorInfoCard(it) }
    }

    fun doctorInfoCard(userId: Long) {
        _doctorInfoCard.post(userId)
    }

    /**
     * Same shape again, carrying the id into the userDetails request.
     */
    private val _userDetails = MutableLiveData<Long>()
    val userDetails: LiveData<Result<UserDetails>> = _userDetails.switchMap {
        apiService.liveData { userDetails(it) }
    }

    fun userDetails(userId: Long) {
        _userDetails.post(userId)
    }

    private val _updateUserAvatar = MutableLiveData<Pair<Long, String>>()
    val updateUserAvatar: LiveData<Result<String>> = _updateUserAvatar.switchMap {
        // The androidx liveData builder is used here, and the label is needed because inside the
        // builder `this` is the builder's scope, not the view model.
        liveData { updateUserAvatarData(this@UserViewModel,
            it.first,
            it.second
        ) }
    }

    fun updateUserAvatar(userId: Long, avatar: String) {
        _updateUserAvatar.post(userId to avatar)
    }

    private val _updateUserPictureWall = MutableLiveData<Pair<Long, List<String>>>()
    val updateUserPictureWall: LiveData<Result<List<String>>> = _updateUserPictureWall.switchMap {
        // The list is sent as one comma-joined string, e.g. ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg"; the response is checked with successOrThrow and the result emitted is the
        // caller's own list, not the response body.
        apiService.liveData { updateUserPictureWall(
            it.first, it.second.joinToString(",")
        ).successOrThrow(); success(it.second) }
    }

    fun updateUserPictureWall(userId: Long, pictureWall: List<String>) {
        _updateUserPictureWall.post(userId to pictureWall)
    }

    /**
     * Built once when the view model is created rather than from a trigger; the listing gets its
     * page source from onCreateDataPageSource, with pages of one item.
     */
    val favoriteMoments: LiveData<Listing<Moment>> =
        PageKeyedListing(pageSize = 1,
            onCreateDataPageSource = {
                UserFavoriteMoments(
                    this
                )
            })

    /**
     * Same construction as favoriteMoments, with pages of one favorite article.
     */
    val favoriteArticles: LiveData<Listing<FavoriteArticle>> =
        PageKeyedListing(pageSize = 1,
            onCreateDataPageSource = {
                UserFavoriteArticles(
                    this
                )
            })

    private val _unFavoriteMoment = MutableLiveData<Moment>()
    val unFavoriteMoment: LiveData<Result<Moment>> = _unFavoriteMoment.switchMap {
        // The lazy service is read here, in the switchMap callback, and passed into the builder,
        // the same way most requests below do.
        val service = apiService
        liveData {
            // unFavoriteMomentBlock returns a function that is run with the builder scope, so that
            // function does its own emitting; most other blocks here return a Result that the
            // builder emits.
            unFavoriteMomentBlock(service, it)(this)
        }
    }

    fun unFavoriteMoment(moment: Moment) {
        _unFavoriteMoment.post(moment)
    }

    private val _unFavoriteArticle = MutableLiveData<FavoriteArticle>()
    val unFavoriteArticle: LiveData<Result<FavoriteArticle>> = _unFavoriteArticle.switchMap {
        val service = apiService
        liveData {
            emit(unFavoriteArticleBlock(service, it))
        }
    }

    fun unFavoriteArticle(article: FavoriteArticle) {
        _unFavoriteArticle.post(article)
    }

    /**
     * Nothing in this class writes it; per the inline note, first holds the fans count and second
     * the followers count.
     */
    val userFansAndFollowersCount = MutableLiveData<Pair<Int, Int/**Pair<FansCount, FollowersCount>*/>>()

    private val _userFans = MutableLiveData<Pair<Int, String?>>()
    /**
     * A null keyword is sent as an empty string, and byFollowers = false selects fans rather than
     * followers.
     */
    val userFans: LiveData<Listing<UserFans>> = _userFans.switchMap {
        apiService
            .userFansAndFollowers(
                userId = it.first,
                keyword = it.second ?: "",
                byFollowers = false
            )
    }

    fun userFans(userId: Int, keyword: String? = null/**模糊查询**/) {
        _userFans.post(userId to keyword)
    }

    private val _userFollowers = MutableLiveData<Pair<Int, String>>()
    /**
     * Unlike userFans, the keyword here is never null and defaults to an empty string; byFollowers
     * = true selects followers.
     */
    val userFollowers: LiveData<Listing<UserFans>> = _userFollowers.switchMap {
        apiService.userFansAndFollowers(
            userId = it.first,
            byFollowers = true, keyword = it.second
        )
    }

    fun userFollowers(userId: Int, keyword: String = "") {
        _userFollowers.post(userId to keyword)
    }

    private val _followUser = MutableLiveData<UserFans>()
    val followUser: LiveData<Result<UserFans>> = _followUser.switchMap { userFans ->
        val service = apiService
        liveData {
            emit(followUserBlock(service, userFans))
        }
    }

    fun followUser(user: UserFans) {
        _followUser.post(user)
    }

    /**
     * Nested pair: the outer first is (userId, concerned) and the outer second is the fromScanner
     * flag.
     */
    private val _followUserById = MutableLiveData<Pair<Pair<Long, Boolean>, Boolean>>()
    val followUserById: LiveData<Result<Pair<Long, Boolean>>> = _followUserById.switchMap {
        val service = apiService
        liveData {
            // it.first is the (userId, concerned) pair and it.second is fromScanner, matching how
            // followUserById packs them.
            emit(followUserByIdBlock(service, it.first, it.second))
        }
    }

    fun followUserById(userId: Long, concerned: Boolean, fromScanner: Boolean = false) {
        // For example, followUserById(7L, true) posts ((7, true), false), since fromScanner
        // defaults to false.
        _followUserById.post(Pair(userId, concerned) to fromScanner)
    }

    /**
     * Property initializers run top to bottom, so this trigger must stay declared above the
     * searchUserFansAndFollowers LiveData further down that reads it; a trigger declared below its
     * switchMap would still be null when the switchMap is built.
     */
    private val _searchUserFansAndFollowers = MutableLiveData<Pair<Int, String>>()
    fun searchUserFansAndFollowers(userId: Int, keyword: String = "") {
        _searchUserFansAndFollowers.post(userId to keyword)
    }

    private val _userIntroduction = MutableLiveData<Long>()
    val userIntroduction: LiveData<Result<UserIntroduction>> = _userIntroduction.switchMap {
        // The service call returns a LiveData itself, so it is returned straight from switchMap
        // without a builder.
        apiService.javaUserIntroduction(it)
    }

    fun userIntroduction(userId: Long) {
        _userIntroduction.post(userId)
    }

    val searchUserFansAndFollowers: LiveData<Result<Pair<List<UserFans>, List<UserFans>>>> = _searchUserFansAndFollowers
        .switchMap {
            val service = apiService
            liveData {
                // The emitted Result pairs two lists of UserFans found by userId and keyword.
                emit(searchUserFansAndFollowersBlock(service, it.first, it.second))
            }
        }

    private val _doctorTeamMembers = MutableLiveData<Long>()
    val doctorTeamMembers: LiveData<Result<List<SimpleUserInfo>>> = _doctorTeamMembers.switchMap {
        val service = apiService
        liveData {
            emit(doctorTeamMembersBlock(service, it))
        }
    }

    fun doctorTeamMembers(userId: Long) {
        _doctorTeamMembers.post(userId)
    }

    private val _inviteTeamMember = MutableLiveData<Long>()
    /**
     * The result type is Any, so observers can only check success or failure, not read a typed
     * body.
     */
    val inviteTeamMember: LiveData<Result<Any>> = _inviteTeamMember.switchMap {
        val service = apiService
        liveData {
            emit(inviteTeamMemberBlock(service, it))
        }
    }

    fun inviteTeamMember(userId: Long) {
        _inviteTeamMember.post(userId)
    }

    private val _requestTeamMember = MutableLiveData<Long>()
    /**
     * Same shape as inviteTeamMember, with its own trigger and block.
     */
    val requestTeamMember: LiveData<Result<Any>> = _requestTeamMember.switchMap {
        val service = apiService
        liveData {
            emit(requestTeamMemberBlock(service, it))
        }
    }

    fun requestTeamMember(userId: Long) {
        _requestTeamMember.post(userId)
    }

    private val _oneToOneChat = MutableLiveData<Long>()
    val oneToOneChat: LiveData<Result<EMChatOneToOneEntity>> = _oneToOneChat.switchMap {
        val service = apiService
        liveData {
            emit(oneToOneChatBlock(service, it))
        }
    }

    fun oneToOneChat(userId: Long) {
        _oneToOneChat.post(userId)
    }

    private val _preferenceRatings = MutableLiveData<Long>()
    val preferenceRatings: LiveData<Result<RatingDataEntity>> = _preferenceRatings.switchMap {
        val service = apiService
        liveData {
            emit(preferenceRatingsBlock(service, it))
        }
    }

    fun preferenceRatings(userId: Long) {
        _preferenceRatings.post(userId)
    }

    private val _doctorImStatus = MutableLiveData<Pair<Long, Boolean?>>()
    /**
     * A null enabled flag picks doctorImStatusWithoutEnabledBlock, and a non-null flag is passed
     * on to doctorImStatusBlock; e.g. doctorImStatus(42L) posts (42, null) and takes the first
     * path.
     */
    val doctorImStatus: LiveData<Result<Int>> = _doctorImStatus.switchMap { pair ->
        val (doctorId, enabled) = pair
        val service = apiService
        if (enabled != null) {
            liveData {
                emit(doctorImStatusBlock(service, doctorId, enabled))
            }
        } else {
            liveData {
                emit(
                    doctorImStatusWithoutEnabledBlock(
                        service,
                        doctorId
                    )
                )
            }
        }
    }

    fun doctorImStatus(doctorId: Long, enabled: Boolean?) {
        _doctorImStatus.post(doctorId to enabled)
    }

    /**
     * Same as passing enabled = null to the other overload.
     */
    fun doctorImStatus(doctorId: Long) {
        _doctorImStatus.post(doctorId to null)
    }

    private val _followSpecialsPaging = MutableLiveData<Pair<Int, String>>()
    /**
     * Gives a paged Listing from the service, while followSpecials below takes the same userId and
     * keyword but emits a single Result holding a Pageable.
     */
    val followSpecialsPaging: LiveData<Listing<SpecialDetails.Simple>> = _followSpecialsPaging.switchMap {
        apiService.userFollowingSpecialsPaging(
            it.first, it.second
        )
    }

    fun followSpecialsPaging(userId: Int, keyword: String = "") {
        _followSpecialsPaging.post(userId to keyword)
    }

    private val _followSpecials = MutableLiveData<Pair<Int, String>>()
    val followSpecials: LiveData<Result<Pageable<SpecialDetails.Simple>>> = _followSpecials.switchMap {
        val service = apiService
        liveData {
            emit(followSpecialsBlock(service, it.first, it.second))
        }
    }

    fun followSpecials(userId: Int, keyword: String = "") {
        _followSpecials.post(userId to keyword)
    }

    private val _followSpecial = MutableLiveData<SpecialDetails.Simple>()
    /**
     * The special itself is the trigger value, so the whole object goes to followSpecialBlock and
     * comes back typed as a special in the Result.
     */
    val followSpecial: LiveData<Result<SpecialDetails.Simple>> = _followSpecial.switchMap {
        val service = apiService
        liveData {
            emit(followSpecialBlock(service, it))
        }
    }

    fun followSpecial(special: SpecialDetails.Simple) {
        _followSpecial.post(special)
    }

    private val _waitDeliverCount = MutableLiveData<Unit>()
    /**
     * Like userVip, a Unit trigger where each waitDeliverCount() call asks for the count again.
     */
    val waitDeliverCount: LiveData<Result<WaitDeliverCountBean>> = _waitDeliverCount.switchMap { apiService.liveData { waitDeliverCount() } }
    fun waitDeliverCount() {
        _waitDeliverCount.post(Unit)
    }
}
