/*
 * Keeps the state and server actions for moments: the feed, a moment's detail, comments and
 * replies, likes, favorites, votes, ratings, sharing, publishing, forwarding and the moments
 * messages. Most actions pair a private MutableLiveData trigger with a public LiveData built by
 * switchMap. Calling the action method posts its arguments into the trigger, and switchMap starts
 * a liveData block that calls CommonService. That block emits a Result holding the request's
 * model, or an updated copy of it, on success, and Result.error when the response is null or a
 * call throws. Paged lists come from PageKeyedListing instead. The nested SharedMomentsViewModel
 * merges the created, updated and deleted results of every MomentsViewModel built, so a change
 * made through one instance shows up on all of them through onMomentCreated, onMomentUpdated and
 * onMomentDeleted.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.Application
import android.media.MediaMetadataRetriever
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renbeno.core.extensions.addSources
import com.renbeno.core.extensions.hide
import com.renbeno.core.extensions.post
import com.renbeno.core.extensions.removeSources
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.core.utils.PatternsCompat
import com.renbeno.service.api.Result
import com.renbeno.service.api.message
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.moments.ForwardMoment
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentComment
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.model.moments.PublishMoment
import com.renbeno.wireless.patient.mvp.model.moments.RecommendPatient
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

/**
 * Serves three adapter delegates at once, so adapters call the action methods and observe the
 * matching LiveData directly. A trigger posted while nothing observes its output is not requested
 * until an observer attaches, because switchMap and the liveData builder only run their blocks
 * while they are active. A later trigger replaces the earlier inner LiveData as the source, so the
 * earlier request's results are no longer delivered.
 */
class MomentsViewModel(application: Application) :
    AndroidViewModel(application),
    MomentsAdapterEventDelegate,
    CommentsAdapter.EventDelegate,
    RecommendPatientsAdapter.EventDelegate {

    /**
     * The Retrofit service is built on first use from the app component's repository manager.
     * Every liveData block and paging lambda below goes through this one instance.
     */
    internal val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    /**
     * Holds the streams that several MomentsViewModel instances share, plus RecyclerView pools. It
     * is obtained from the Application's ViewModelStore, so one instance serves the whole process
     * and outlives any single screen.
     */
    class SharedMomentsViewModel(application: Application) : AndroidViewModel(application) {
        init {
            Timber.d("====================")
        }

        /**
         * Carries a newly published or forwarded moment. Publish results hold the response data,
         * and forward results hold the response data followed by a Complete result.
         */
        val momentCreated = MediatorLiveData<Result<Moment>>()

        /**
         * Carries the moment that was blocked or deleted, so lists can drop it by its id.
         */
        val momentDeleted = MediatorLiveData<Result<Moment>>()

        /**
         * Carries an updated copy of a moment after a like, favorite, vote, view-track or rating,
         * so every list showing that moment can replace its row.
         */
        val momentUpdated = MediatorLiveData<Result<Moment>>()

        /**
         * These pools are shared by every screen that uses this view model, so view holders of the
         * same type can be reused across moment lists instead of being inflated again.
         */
        val momentsRecycledViewPool = RecyclerView.RecycledViewPool()
        val momentsVoteRecycledViewPool = RecyclerView.RecycledViewPool()
        val momentsImageRecycledViewPool = RecyclerView.RecycledViewPool()

        /**
         * Called once per MomentsViewModel, from its sharedViewModel lazy block. Each group of
         * that view model's result streams is routed into one shared stream. The sources must
         * already be initialized when this runs, which is why the result properties are declared
         * above the onMoment properties that trigger it.
         */
        fun addMomentsViewModelSources(viewModel: MomentsViewModel) {
            Timber.d("====================addMomentsViewModelSources")
            momentUpdated.addSources(
                viewModel.likeMoment,
                viewModel.favoriteMoment,
                viewModel.voteMoment,
                viewModel.viewTrackMoment,
                viewModel.ratingMoment,
            ) {
                // Results are forwarded unchanged, including Loading and Error, so observers must
                // check the Result type before using the moment.
                momentUpdated.value = it
            }
            momentDeleted.addSources(
                viewModel.blockMoment, viewModel.deleteMoment
            ) {
                momentDeleted.value = it
            }
            momentCreated.addSources(
                viewModel.publishMoment,
                viewModel.forwardMoment
            ) {
                momentCreated.value = it
            }
        }

        /**
         * Undoes addMomentsViewModelSources for the same view model, so the shared streams no
         * longer observe a cleared view model's LiveData. It has to name the same sources that
         * were added.
         */
        fun removeMomentsViewModelSources(viewModel: MomentsViewModel) {
            Timber.d("====================removeMomentsViewModelSources")
            momentUpdated.removeSources(
                viewModel.likeMoment,
                viewModel.favoriteMoment,
                viewModel.voteMoment,
                viewModel.viewTrackMoment,
                viewModel.ratingMoment
            )
            momentDeleted.removeSources(
                viewModel.blockMoment, viewModel.deleteMoment
            )
            momentCreated.removeSources(
                viewModel.publishMoment,
                viewModel.forwardMoment
            )
        }
    }

    // WebLink
    private val _webLinkTitle = MutableLiveData<String>()
    /**
     * Asks the server for a link's title. Each call replaces any request still pending for an
     * earlier link.
     */
    fun webLinkTitle(webLink: String) = _webLinkTitle.post(webLink)
    /**
     * On success the result pairs the server's answer with the link that was asked for, so an
     * observer can tell which link the title belongs to.
     */
    val webLinkTitle = _webLinkTitle.switchMap { webLink ->
        liveData {
            apiService.run {
                try {
                    configHttpWebLink(webLink)?.run {
                        emit(Result.success(Pair(this, webLink)))
                    } ?: run {
                        // A null answer is reported as an error with the message "Empty Title!"
                        // rather than as a success without a title.
                        emit(Result.error(SysException(message = "Empty Title!")))
                    }
                } catch (ex: Exception) {
                    // Network and parsing failures are turned into Result.error instead of
                    // crashing the coroutine. The same pattern closes every liveData block below.
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Moments
    private val _moments = MutableLiveData<MomentsType>()
    /**
     * Selects which feed type to load. Posting a type builds a fresh paged listing for it.
     */
    override fun moments(type: MomentsType) = _moments.post(type)
    /**
     * Each type gets its own PageKeyedListing with pages of 10. Loading is handed to
     * loadMomentsPage inside viewModelScope, so page requests are cancelled when this view model
     * is cleared.
     */
    override val moments = _moments.switchMap { type ->
        PageKeyedListing<Moment>(10) { params, callback ->
            viewModelScope.launch { loadMomentsPage(apiService, type, params, callback) }
        }
    }

    // ViewTrack Moment
    private val _viewTrackMoment = MutableLiveData<Moment>()
    override fun viewTrackMoment(moment: Moment) = _viewTrackMoment.post(moment)
    /**
     * Reports that a moment was viewed. Its result is routed into the shared momentUpdated stream.
     */
    override val viewTrackMoment = _viewTrackMoment.switchMap { moment ->
        liveData {
            apiService.run {
                try {
                    // Any non-null response counts as success, and the moment is emitted as it was
                    // passed in, because nothing from the response is copied into it.
                    viewTrackMoment(moment.id)?.run {
                        emit(Result.success(moment))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Delete Moment
    private val _deleteMoment = MutableLiveData<Moment>()
    override fun deleteMoment(moment: Moment) = _deleteMoment.post(moment)
    /**
     * Success emits the deleted moment itself, which reaches onMomentDeleted through the shared
     * view model.
     */
    override val deleteMoment = _deleteMoment.switchMap { moment ->
        liveData {
            apiService.run {
                try {
                    deleteMoment(moment.id)?.run {
                        emit(Result.success(moment))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Block Moment
    private val _blockMoment = MutableLiveData<Moment>()
    override fun blockMoment(moment: Moment) = _blockMoment.post(moment)
    /**
     * Blocking is treated like deletion: the emitted moment goes to the shared momentDeleted
     * stream, so lists remove it.
     */
    override val blockMoment = _blockMoment.switchMap { moment ->
        liveData {
            apiService.run {
                try {
                    blockMoment(moment.id)?.run {
                        emit(Result.success(moment))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Like Moment
    private val _likeMoment = MutableLiveData<Moment>()
    override fun likeMoment(moment: Moment) = _likeMoment.post(moment)
    /**
     * The request asks for the opposite of the moment's current like flag, and the response's
     * Boolean says what the server now holds.
     */
    override val likeMoment = _likeMoment.switchMap { moment ->
        liveData {
            apiService.run {
                try {
                    // Any exception thrown by successOrThrow ends in the catch below as
                    // Result.error. A null data value emits the "Empty Result!" error.
                    likeMoment(moment.id, !moment.like).successOrThrow().data?.run {
                        if (this == moment.like) {
                            // When the server's flag equals the old flag, nothing changed, so the
                            // original moment is emitted and the block returns before the count is
                            // adjusted.
                            return@liveData emit(Result.success(moment))
                        }
                        // Otherwise the flag is taken from the response and the count moves by
                        // one. For example, likes 3 and a response of true gives 4.
                        emit(Result.success(moment.copy(like = this,
                            likeCount = moment.likeCount + if (this) 1 else -1)))
                    }
                        ?: run { emit(Result.error(SysException(message = "Empty Result!"))) }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Vote Moment
    private val _voteMoment = MutableLiveData<Pair<Moment, MomentVoteDetail.Item>>()
    override fun voteMoment(moment: Moment, voteItem: MomentVoteDetail.Item) =
        _voteMoment.post(Pair(moment, voteItem))

    /**
     * Sends the chosen vote item's id. The moment comes back with its voteDetail replaced by the
     * response data, which holds the server's tallies.
     */
    override val voteMoment = _voteMoment.switchMap { (moment, voteItem) ->
        liveData {
            apiService.run {
                try {
                    voteMoment(moment.id, voteItem.voteItemId)?.run {
                        // A response without data is an error even though the call succeeded,
                        // because there is no vote detail to put into the moment.
                        if (data != null) {
                            emit(Result.success(moment.copy(voteDetail = data)))
                        } else {
                            emit(Result.error(SysException(message = "Empty Result!")))
                        }
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Rating Moment
    private val _ratingMoment = MutableLiveData<Pair<Moment, MomentRating.Item>>()
    override fun ratingMoment(moment: Moment, ratingItem: MomentRating.Item) =
        _ratingMoment.post(Pair(moment, ratingItem))

    /**
     * Sends the rating item's value and emits the moment with its rating replaced by the response
     * data.
     */
    override val ratingMoment = _ratingMoment.switchMap { (moment, ratingItem) ->
        liveData {
            apiService.run {
                try {
                    // When the rating item has no value, 0 is sent in its place.
                    ratingMoment(moment.id, ratingItem.itemValue ?: 0)?.run {
                        if (data != null) {
                            emit(Result.success(moment.copy(rating = data)))
                        } else {
                            emit(Result.error(SysException(message = "Empty Result!")))
                        }
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    /**
     * Mirrors voteMoment, rebuilding each result as a fresh Result of the same kind. Only
     * voteMoment feeds it.
     */
    override val momentRating = MediatorLiveData<Result<Moment>>().apply {
        addSource(voteMoment) { voteMomentResult ->
            voteMomentResult?.run {
                value = when (this) {
                    is Result.Complete -> {
                        // A Complete result falls back to Result.complete with the vote result's
                        // message when the first value is null.
                        value ?: Result.complete(voteMomentResult.message)
                    }

                    is Result.Error -> {
                        // requireNotNull throws when an Error result has no exception, so each
                        // Error reaching here must carry one.
                        Result.error(exception = requireNotNull(exception), code = code)
                    }

                    is Result.Success -> {
                        // A Success without data makes requireNotNull throw inside the observer,
                        // not inside a try block.
                        Result.success(requireNotNull(data), message)
                    }

                    Result.Loading -> {
                        Result.loading()
                    }
                }
            }
        }
    }

    // Recommend Patients
    override val recommendPatients = PageKeyedListing(10, initialPage = 1) { page ->
        apiService.recommendPatient(page, 10)
    }

    // Unread Moments Message
    private val _unreadMomentsMessage = MutableLiveData<Unit>()
    /**
     * Requests the unread-message summary. Posting Unit again re-runs the request, because each
     * post builds a new liveData block.
     */
    override fun unreadMomentsMessage() = _unreadMomentsMessage.post(Unit)
    override val unreadMomentsMessage = _unreadMomentsMessage.switchMap {
        liveData {
            apiService.run {
                try {
                    // The whole response is emitted as the success value, unchanged.
                    momentsMessage()?.run {
                        emit(Result.success(this))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Share Moment To User
    private val _shareMomentToUsers = MutableLiveData<Triple<Int, Moment, String>>()
    /**
     * Type 0 shares to individual chat users. The type is used both as a request argument and to
     * choose the JSON key below.
     */
    override fun shareMomentToUsers(moment: Moment, userIds: String) = _shareMomentToUsers.postValue(
        Triple(0, moment, userIds)
    )
    /**
     * Type 1 shares to chat rooms. This method feeds the same trigger and output stream as
     * shareMomentToUsers.
     */
    override fun shareMomentToConversions(moment: Moment, conversionsIds: String) =
        _shareMomentToUsers.postValue(Triple(1, moment, conversionsIds))

    /**
     * Example: shareMomentToConversions(moment, ids) posts Triple(1, moment, ids), and the body
     * becomes a JSON object whose only key is chatRoomIds, holding ids.
     */
    override val shareMomentToUsers = _shareMomentToUsers.switchMap { (type, moment, userIds) ->
        liveData {
            apiService.run {
                try {
                    shareMomentToUser(moment.id, type, JsonObject().apply {
                        when(type) {
                            0 -> addProperty("chatUserIds", userIds)
                            // A type other than 0 or 1 throws here, inside the try, so it becomes
                            // Result.error rather than a crash.
                            1 -> addProperty("chatRoomIds", userIds)
                            else -> throw RuntimeException("Not Support")
                        }
                    })?.run {
                        emit(Result.success(moment))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Push Count
    fun pushCount(taskId: String): LiveData<Result<Any>> = liveData {
        // No trigger is involved: every pushCount call returns a new LiveData, and the request
        // runs once that LiveData is observed. Success carries an empty string, because only
        // whether the call succeeded matters.
        apiService.run {
            try {
                pushCount(taskId)?.run {
                    emit(Result.success(""))
                } ?: run {
                    emit(Result.error(SysException(message = "Empty Result!")))
                }
            } catch (ex: Exception) {
                emit(Result.error(ex))
            }
        }
    }

    // Publish Moment
    private val _publishMoment = MutableLiveData<PublishMoment>()
    /**
     * Publishing posts the whole PublishMoment. The result is routed into the shared momentCreated
     * stream.
     */
    fun publishMoment(publishMoment: PublishMoment) = _publishMoment.postValue(publishMoment)
    /**
     * Builds the request body from the PublishMoment fields. Scalar fields go in through
     * addProperty, and list fields are serialized with gson.toJsonTree.
     */
    val publishMoment = _publishMoment.switchMap { publishMoment ->
        liveData {
            apiService.run {
                try {
                    publishMoment(
                        JsonObject().apply {
                            addProperty("content", publishMoment.content)
                            // toJsonTree turns the list into a JSON array, so the server receives
                            // structured objects rather than a string.
                            add("linkUrls", gson.toJsonTree(publishMoment.linkUrls))
                            addProperty("lat", publishMoment.lat)
                            addProperty("lng", publishMoment.lng)
                            addProperty("labels", publishMoment.labels)
                            add("hospitals", gson.toJsonTree(publishMoment.hospitals))
                            addProperty("provinceRegionId", publishMoment.provinceRegionId)
                            addProperty("cityRegionId", publishMoment.cityRegionId)
                            addProperty("districtRegionId", publishMoment.districtRegionId)
                            addProperty("allowAddPatient", publishMoment.allowAddPatient)
                            addProperty("allowViewed", publishMoment.allowViewed)
                            addProperty("notifyPatientIds", publishMoment.notifyPatientIds)
                            add("images", gson.toJsonTree(publishMoment.images))
                            add("videos", gson.toJsonTree(publishMoment.videos))
                            add("votes", gson.toJsonTree(publishMoment.votes))
                        }
                    )?.run {
                        // requireNotNull throws inside the try when the response has no data, so a
                        // response without the new moment ends up as Result.error.
                        emit(Result.success(requireNotNull(data)))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    /**
     * Serializes the list fields of publish and forward requests. It is read only when a liveData
     * block runs, which happens after construction has finished.
     */
    private val gson by lazy { Gson() }

    internal val mediaMetadataRetriever by lazy { MediaMetadataRetriever() }

    // Reuses already inserted link urls and resolves the remaining ones found in the content
    private suspend fun contentWebLinks(content: String, insertedLinkUrls: List<Moment.LinkUrl>) =
        mutableMapOf<String, Moment.LinkUrl>().also { insertedLinkUrlsMap ->
            insertedLinkUrls.forEach { insertedLinkUrl ->
                insertedLinkUrlsMap[insertedLinkUrl.url] = insertedLinkUrl
            }
        }.let { insertedLinkUrlsMap ->
            ArrayList<Moment.LinkUrl>().apply {
                // Holds the current match. It is overwritten on every find before it is read.
                var url = ""
                // Matches are visited in the order they appear in the content, so the returned
                // list keeps that order, and a link that appears twice is added twice.
                PatternsCompat.AUTOLINK_WEB_URL.matcher(content).run {
                    while (find()) {
                        url = group()
                        // The map is keyed by url. If two inserted links share a url, the last one
                        // in insertedLinkUrls is the one reused.
                        val insertedLinkUrl = insertedLinkUrlsMap[url]
                        Timber.d("url: $url")
                        if (insertedLinkUrl != null) {
                            // Example: given inserted links [L with url u1] and content containing
                            // u1 and then u2, the result is [L, LinkUrl(null, u2)].
                            add(insertedLinkUrl)
                            Timber.d("LinkUrl: $insertedLinkUrl")
                            continue
                        }
                        // A link not inserted before gets a LinkUrl with a null first field and
                        // the matched url.
                        val linkUrl = withContext(Dispatchers.IO) {
                            Moment.LinkUrl(null, url)
                        }
                        Timber.d("LinkUrl: $linkUrl")
                        add(linkUrl)
                    }
                }
                // Returns the list from the let block, so the function's result is the ArrayList
                // rather than the map.
                return@let this
            }
        }

    // Forward Moment
    private val _forwardMoment = MutableLiveData<ForwardMoment>()
    /**
     * Forwarding posts a ForwardMoment. The result is routed into the shared momentCreated stream.
     */
    fun forwardMoment(forwardMoment: ForwardMoment) = _forwardMoment.post(forwardMoment)
    /**
     * The body carries the forward's type, group, vote, location and content, plus the link list
     * described below.
     */
    val forwardMoment = _forwardMoment.switchMap { forwardMoment ->
        liveData {
            apiService.run {
                try {
                    forwardMoment(
                        forwardMoment.momentId,
                        JsonObject().apply {
                            addProperty("type", forwardMoment.type)
                            addProperty("groupId", forwardMoment.groupId)
                            addProperty("voteId", forwardMoment.voteId)
                            addProperty("location", forwardMoment.location)
                            addProperty("content", forwardMoment.content)
                            // Links inserted by the user are sent as they are. Only when there are
                            // none is the content scanned, and then the reuse map is empty, so
                            // every url found becomes a new LinkUrl.
                            add("linkUrls", gson.toJsonTree(forwardMoment.insertedLinkUrls.takeIf {
                                it.isEmpty().not()
                            } ?: contentWebLinks(
                                forwardMoment.content,
                                forwardMoment.insertedLinkUrls
                            )))
                        }
                    )?.run {
                        // Two results are emitted in order: Success with the new moment, then
                        // Complete with the response's message. Observers should expect both.
                        emit(Result.success(requireNotNull(data))); emit(Result.complete(message))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Recommend Patient
    private val _followRecommendPatient = MutableLiveData<RecommendPatient>()
    override fun followRecommendPatient(user: RecommendPatient) = _followRecommendPatient.post(user)
    /**
     * The emitted patient is a copy whose followed flag is flipped, built from the request's
     * patient rather than from the response.
     */
    override val followRecommendPatient = _followRecommendPatient.switchMap { user ->
        liveData {
            apiService.run {
                try {
                    // A followed patient is unfollowed, otherwise followed; the patient comes back toggled
                    (if (user.followed) unFollowUser(user.userId) else followRecommendPatient(user.userId))?.run {
                        emit(Result.success(user.copy(followed = !user.followed)))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Detail
    private val _momentDetail = MutableLiveData<Long>()
    fun momentDetail(momentId: Long) = _momentDetail.post(momentId)
    /**
     * Loads one moment by id. requireNotNull turns a response without data into Result.error
     * through the catch.
     */
    val momentDetail = _momentDetail.switchMap { momentId ->
        liveData {
            apiService.run {
                try {
                    momentDetail(momentId)?.run {
                        emit(Result.success(requireNotNull(data)))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Comments
    private val _momentComments = MutableLiveData<Long>()
    /**
     * Posting a moment id builds a new paged listing of that moment's comments.
     */
    override fun momentComments(momentId: Long) = _momentComments.post(momentId)
    /**
     * Pages start at 1 and hold 10 comments, and the same 10 is passed to the service as the page
     * size.
     */
    override val momentComments = _momentComments.switchMap { momentId ->
        PageKeyedListing(10, initialPage = 1) { page ->
            apiService.momentComments(momentId, page, 10)
        }
    }

    // Comment Replies
    private val _commentReplies = MutableLiveData<MomentComment>()
    override fun commentReplies(comment: MomentComment) = _commentReplies.post(comment)
    /**
     * Loads all replies of one comment in a single request, without paging.
     */
    override val commentReplies = _commentReplies.switchMap { comment ->
        liveData {
            apiService.run {
                try {
                    // The response is used as a collection and copied with toMutableList, so later
                    // edits to the list do not touch the response object.
                    momentCommentReplies(comment.id)?.run {
                        // The replies come in a copy of the comment: the comment list compares it
                        // with the one it shows and binds the row again.
                        emit(Result.success(comment.copy(replies = toMutableList())))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Delete Comment
    private val _deleteComment = MutableLiveData<MomentComment>()
    override fun deleteComment(comment: MomentComment) = _deleteComment.post(comment)
    /**
     * Success emits the comment that was passed in, so the list can remove it by its id.
     */
    override val deleteComment = _deleteComment.switchMap { comment ->
        liveData {
            apiService.run {
                try {
                    // successOrThrow throws for a rejected call, and that exception reaches the
                    // catch. Otherwise the comment is emitted.
                    deleteMomentComment(comment.id).successOrThrow().run {
                        emit(Result.success(comment))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Like Comment
    private val _likeComment = MutableLiveData<MomentComment>()
    override fun likeComment(comment: MomentComment) = _likeComment.post(comment)
    /**
     * Works like likeMoment, but on a comment: the request sends the opposite of the current flag.
     */
    override val likeComment = _likeComment.switchMap { comment ->
        liveData {
            apiService.run {
                try {
                    likeMomentComment(comment.id, !comment.like).successOrThrow().data?.run {
                        // Same rule as likeMoment: an unchanged flag keeps the comment, otherwise
                        // the flag is taken from the response and the count moves by one.
                        if (this == comment.like) {
                            // The return is needed so the adjusted copy below is not emitted as a
                            // second success.
                            emit(Result.success(comment))
                            return@liveData
                        }
                        emit(Result.success(comment.copy(like = this,
                            likeCount = comment.likeCount + if (this) 1 else -1)))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Delete SubComment Reply
    private val _deleteReply = MutableLiveData<MomentComment.Reply>()
    override fun deleteReply(reply: MomentComment.Reply) = _deleteReply.post(reply)
    /**
     * Replies are deleted through the same deleteMomentComment call as comments, using the reply's
     * id.
     */
    override val deleteReply = _deleteReply.switchMap { reply ->
        liveData {
            apiService.run {
                try {
                    // Success emits the reply that was passed in, so its parent comment's list can
                    // drop it.
                    deleteMomentComment(reply.id).successOrThrow().run {
                        emit(Result.success(reply))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Create Comment
    private val _comment = MutableLiveData<Pair<Long, String>>()
    override fun comment(momentId: Long, content: String) =
        _comment.post(Pair(momentId, content))

    /**
     * Posts a new comment whose body holds only its content.
     */
    override val comment = _comment.switchMap { (momentId, content) ->
        liveData {
            apiService.run {
                try {
                    momentComment(momentId, JsonObject().apply {
                        addProperty("content", content)
                    })?.run {
                        if (data != null) {
                            // Success carries only the moment id and not the created comment
                            // returned in data, so observers must refresh from the server to show
                            // it.
                            emit(Result.success(momentId))
                        } else {
                            emit(Result.error(SysException(message = "Empty Result!")))
                        }
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Reply Comment
    private val _reply = MutableLiveData<Pair<MomentComment, Pair<Long, String>>>()
    override fun reply(comment: MomentComment, toUserId: Long, content: String) =
        _reply.post(Pair(comment, Pair(toUserId, content)))

    /**
     * The nested Pair is unpacked outside liveData, so the block sees toUserId and content
     * directly.
     */
    override val reply = _reply.switchMap { (comment, reply) ->
        val (toUserId, content) = reply
        liveData {
            apiService.run {
                try {
                    momentCommentReply(
                        comment.id, JsonObject().apply {
                            addProperty("toUserId", toUserId)
                            addProperty("content", content)
                        }
                    )?.run {
                        if (data != null) {
                            // Success emits the parent comment as it was before the reply. It does
                            // not contain the new reply, so showing it needs another
                            // commentReplies call.
                            emit(Result.success(comment))
                        } else {
                            emit(Result.error(SysException(message = "Empty Result!")))
                        }
                    } ?: emit(Result.error(SysException(message = "Empty Result!")))
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Favorite
    private val _favoriteMoment = MutableLiveData<Moment>()
    override fun favoriteMoment(moment: Moment) = _favoriteMoment.post(moment)
    override val favoriteMoment = _favoriteMoment.switchMap { moment ->
        liveData {
            apiService.run {
                // Favoriting sends the moment's associationId, and unfavoriting sends only its id.
                // Which call runs depends on the current favorite flag.
                try {
                    (if (moment.favorite) unFavoriteMoment(moment.id)
                    else favoriteMoment(moment.id, moment.associationId)).successOrThrow().run {
                        // The flag flips once the server accepted the request.
                        emit(Result.success(moment.copy(favorite = !moment.favorite)))
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Message
    private val _momentMessages = MutableLiveData<Boolean>()
    /**
     * true selects unread messages only, and false selects all messages. Both methods feed the
     * same trigger.
     */
    fun unreadMomentMessages() = _momentMessages.postValue(true)
    fun momentMessages() = _momentMessages.postValue(false)
    /**
     * Each post builds a new paged listing starting at page 1, with the unread flag passed to
     * every page request.
     */
    val momentMessages = _momentMessages.switchMap { unread ->
        PageKeyedListing(10, initialPage = 1) { page ->
            apiService.momentsMessages(unread, page)
        }
    }

    // Clear Messages
    private val _clearMessages = MutableLiveData<Unit>()
    fun clearMessages() = _clearMessages.postValue(Unit)
    /**
     * Clears all moments messages, with no arguments.
     */
    val clearMessages: LiveData<Result<Any>> = _clearMessages.switchMap {
        liveData {
            apiService.run {
                try {
                    momentsMessageClear()?.run {
                        // Success with the response data is followed by an empty Complete result,
                        // so observers see two emissions.
                        emit(Result.success(requireNotNull(data))); emit(Result.complete())
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // Read Messages
    private val _readMessages = MutableLiveData<Unit>()
    fun readMessages() = _readMessages.postValue(Unit)
    /**
     * Marks moments messages as read, with no arguments.
     */
    val readMessages: LiveData<Result<Any>> = _readMessages.switchMap {
        liveData {
            apiService.run {
                try {
                    momentsMessageRead()?.run {
                        // As with clearMessages, a Success result is followed by a Complete
                        // result.
                        emit(Result.success(requireNotNull(data))); emit(Result.complete())
                    } ?: run {
                        emit(Result.error(SysException(message = "Empty Result!")))
                    }
                } catch (ex: Exception) {
                    emit(Result.error(ex))
                }
            }
        }
    }

    // SharedViewModels
    private val sharedViewModel by lazy {
        // The Application is cast to ViewModelStoreOwner, so the shared instance lives in its
        // store. If the Application does not implement that interface, the cast throws
        // ClassCastException.
        ViewModelProvider(
            application as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[SharedMomentsViewModel::class.java].also {
            // Registration happens once per MomentsViewModel, on the first access to
            // sharedViewModel, which the onMoment initializers below make during construction.
            it.addMomentsViewModelSources(this)
        }
    }

    /**
     * These initializers touch sharedViewModel while the object is still being built. That is why
     * the lazy delegate and every result stream it registers must be declared above them.
     */
    override val onMomentCreated = sharedViewModel.momentCreated.hide()
    override val onMomentUpdated = sharedViewModel.momentUpdated.hide()
    override val onMomentDeleted = sharedViewModel.momentDeleted.hide()

    /**
     * Getters, not stored copies, so each read returns the shared pool from the one
     * SharedMomentsViewModel.
     */
    override val momentsRecycledViewPool get() = sharedViewModel.momentsRecycledViewPool
    override val momentsVoteRecycledViewPool get() = sharedViewModel.momentsVoteRecycledViewPool
    override val momentsImageRecycledViewPool get() = sharedViewModel.momentsImageRecycledViewPool
    /**
     * Unregisters this instance's streams, so the process-wide shared view model does not keep
     * them after this view model is cleared.
     */
    override fun onCleared() {
        sharedViewModel.removeMomentsViewModelSources(this@MomentsViewModel)
    }
}
