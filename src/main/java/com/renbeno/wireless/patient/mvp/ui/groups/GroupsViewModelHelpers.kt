/*
 * Builds the requests behind GroupsViewModel from three helpers. emitRequest turns one suspending
 * call into a sequence of Result values: loading, then either success and complete or failure.
 * requestSwitch wraps a service call into a fresh liveData per input for switchMap use, and pager
 * and listing turn a page loader into a paged Listing that starts at page 1 with pages of 10.
 * Block functions run inside a caller's liveData builder with the service passed in, while
 * switches and listings get the service from the view model's application. Several requests rewrap
 * the response so the emitted data is the changed group, the saved detail or the id acted on.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.renbeno.core.libs.paging.Listing
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.service.api.ApiResponse
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.groups.Group
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplicable
import com.renbeno.wireless.patient.mvp.model.groups.GroupApplyUser
import com.renbeno.wireless.patient.mvp.model.groups.GroupCategory
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupThin
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.coroutines.launch
import timber.log.Timber

/*
 * The requests behind GroupsViewModel: liveData blocks (called with the view model's service) and
 * switchMap functions (extensions of the view model, using the app's shared service).
 */

private const val PAGE_SIZE = 10

/**
 * A getter, so each request calls apiService with the view model's application.
 */
private val GroupsViewModel.service: CommonService get() = apiService(getApplication<Application>())

/** Emits loading, then the data (when there is some) and completion, or the failure. */
private suspend fun <T> LiveDataScope<Result<T>>.emitRequest(block: suspend () -> ApiResponse<T?>) {
    // Loading is emitted before the try, so it goes out even when the request throws.
    emit(Result.loading())
    try {
        val response = block()
        if (response.succeeded) {
            // A succeeded response with null data emits only complete after loading.
            response.data?.let { emit(Result.success(it, response.message)) }
            emit(Result.complete(response.message))
        } else {
            emit(Result.failure(response.message, response.code))
        }
    } catch (e: Exception) {
        // Exceptions are logged and emitted as a failure, so observers don't stay at loading.
        Timber.tag("OkHttp").e(e)
        emit(Result.failure(e))
    }
}

/** The same request run for every trigger value. */
private fun <X, T> GroupsViewModel.requestSwitch(block: suspend CommonService.(X) -> ApiResponse<T?>): (X) -> LiveData<Result<T>> =
    { input -> liveData { emitRequest { service.block(input) } } }

/** A pager loading pages 1, 2, ... with [load]; a failed or empty page ends the list. */
private fun <T : Any> GroupsViewModel.pager(load: suspend CommonService.(page: Int, size: Int) -> List<T>?):
        (PageKeyedDataSource.LoadParams<Int>, PageKeyedDataSource.LoadCallback<Int, T>) -> Unit = { params, callback ->
    viewModelScope.launch {
        val list = try {
            // A null list, a failed call and an exception all count as an empty page.
            service.load(params.key, params.requestedLoadSize).orEmpty()
        } catch (e: Exception) {
            Timber.tag("OkHttp").e(e)
            emptyList()
        }
        // An empty page passes null as the next key, which ends paging; otherwise the key
        // advances, e.g. page 3 with items asks for page 4 next. A failure therefore also ends the
        // list and is not retried here.
        callback.onResult(list, if (list.isEmpty()) null else params.key + 1)
    }
}

/**
 * Pages of PAGE_SIZE items without placeholders, starting at key 1, with later pages loaded by
 * pager.
 */
private fun <T : Any> GroupsViewModel.listing(load: suspend CommonService.(page: Int, size: Int) -> List<T>?): LiveData<Listing<T>> =
    PageKeyedListing(requestedLoadSize = PAGE_SIZE, enablePlaceholders = false, initialLoadKey = 1, loadAfter = pager(load))

internal suspend fun LiveDataScope<Result<MainGroupsResult>>.mainGroupsBlock(service: CommonService) = loadMainGroups(service)

internal suspend fun LiveDataScope<Result<Pageable<Group>>>.myGroupsBlock(service: CommonService) =
    emitRequest { service.myGroups() }

internal suspend fun LiveDataScope<Result<List<Group>>>.recommendGroupsBlock(service: CommonService) =
    emitRequest { service.recommendGroups() }

internal suspend fun LiveDataScope<Result<Pageable<Group>>>.mainUserCreatedGroupsBlock(service: CommonService, userId: Long) =
    emitRequest { service.userCreatedGroups(userId = userId) }

/**
 * Which list of groups to page through, by the view model's private LoadGroupsType: Owned,
 * Joined, Recommend(keywords) or UserCreated(userId).
 */
internal fun GroupsViewModel.loadGroupsSwitch(): (Any) -> LiveData<Listing<Group>> = { type ->
    fun property(name: String): Any? = type.javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(type) }
    when (type.javaClass.simpleName) {
        "Owned" -> listing { page, size -> ownedGroups(page, size).data }
        "Joined" -> listing { page, size -> joinedGroups(page, size).data }
        "UserCreated" -> {
            // LoadGroupsType is private to the view model, so its subtype is chosen by simple
            // class name and its fields are read by reflection; renaming a subtype or its fields
            // changes the branch taken or throws. Any name other than Owned, Joined or UserCreated
            // is treated as the keyword search.
            val userId = property("userId") as Long
            // User-created groups come wrapped, so the page's items are taken from data.list.
            listing { page, size -> userCreatedGroups(page, size, userId).data?.list }
        }
        else -> {
            // A null keywords value searches with an empty string.
            val keywords = property("keywords") as? String ?: ""
            listing { page, size -> moreRecommendGroups(page, size, keywords).data }
        }
    }
}

/**
 * Bare loaders for callers that build their own paged listing.
 */
internal fun GroupsViewModel.ownedGroupsPager() = pager { page, size -> ownedGroups(page, size).data }

internal fun GroupsViewModel.joinedGroupsPager() = pager { page, size -> joinedGroups(page, size).data }

internal fun GroupsViewModel.groupDetailSwitch() = requestSwitch<Long, GroupDetail> { groupDetail(it) }

/**
 * A detail without an id pages the members of group 0.
 */
internal fun GroupsViewModel.groupMembersSwitch(): (GroupDetail) -> LiveData<Listing<GroupUser>> = { detail ->
    listing { page, size -> groupMembers(detail.id ?: 0L, page, size).data }
}

/**
 * As with members, a detail without an id queries group 0.
 */
internal fun GroupsViewModel.groupApplyUsersSwitch(): (GroupDetail) -> LiveData<Listing<GroupApplyUser>> = { detail ->
    listing { page, size -> groupApplyUsers(detail.id ?: 0L, page, size).data }
}

/** Users to invite into the group (first) found by the keywords (second). */
internal fun GroupsViewModel.groupInviteUsersSwitch(): (Pair<Long, String>) -> LiveData<Listing<GroupUser>> = { (groupId, keywords) ->
    listing { page, size -> groupInviteUsers(groupId, page, size, keywords).data }
}

/**
 * The Unit trigger only starts a fresh listing; follows come wrapped, so data.list is paged.
 */
internal fun GroupsViewModel.userFollowsSwitch(): (Unit) -> LiveData<Listing<UserFans>> = {
    listing { page, size -> userFollows(page, size).data?.list }
}

/**
 * Joins [group], or, when already joined, leaves it; a pending application is withdrawn. Emits
 * the group with its new state.
 */
internal suspend fun LiveDataScope<Result<Group>>.joinGroupBlock(service: CommonService, group: Group) = emitRequest {
    // The reply's data is replaced by a locally changed copy of the group, keeping code, message
    // and status, so observers get the group with its new flags. When joined and applied are both
    // true, leaving wins; a join request marks the copy joined when privacy is true and applied
    // otherwise.
    when {
        // Leaving calls cancelGroup with the current user's id, the same call
        // removeUserFromGroupSwitch uses to remove other members.
        group.joined == true -> service.cancelGroup(group.id, CurrentUser.userId)
            .let { ApiResponse(it.code, group.copy(joined = false), it.message, it.status) }
        group.applied == true -> service.cancelJoinGroup(group.id)
            .let { ApiResponse(it.code, group.copy(applied = false), it.message, it.status) }
        else -> service.requestJoinGroup(group.id)
            .let { ApiResponse(it.code, if (group.privacy) group.copy(joined = true) else group.copy(applied = true), it.message, it.status) }
    }
}

internal suspend fun LiveDataScope<Result<List<GroupApplicable>>>.requestGroupApplicablesBlock(service: CommonService) =
    emitRequest { service.groupApplicables() }

internal suspend fun LiveDataScope<Result<List<GroupCategory>>>.requestGroupCategoriesBlock(service: CommonService) =
    emitRequest { service.groupCategories() }

/** A member id as the create and update requests send it. */
internal fun createGroupMember(user: GroupUser): String = user.id.toString()

/**
 * Gives the same text as createGroupMember, e.g. id 42 gives "42".
 */
internal fun updateGroupMember(user: GroupUser): String = user.id.toString()

private suspend fun CommonService.saveGroup(detail: GroupDetail, updateContent: String): ApiResponse<GroupDetail?> {
    // A true privacy is sent as 1; false or null is sent as 0.
    val privacy = if (detail.privacy == true) 1 else 0
    val id = detail.id
    // Without an id the group is created and the returned data becomes the id of the emitted copy;
    // members go as a comma-joined id list, e.g. users 3 and 7 give "3,7".
    return if (id == null) {
        createGroup(detail.name.orEmpty(), detail.introduction.orEmpty(), detail.pictureWall.orEmpty(),
            detail.pictureWallThumbnail.orEmpty(), detail.pictureWallSquare.orEmpty(), privacy, detail.applicableId,
            detail.categoryId, detail.latestMembers.orEmpty().joinToString(",") { createGroupMember(it) })
            .let { ApiResponse(it.code, detail.copy(id = it.data), it.message, it.status) }
    } else {
        // With an id the group is updated: updateContent names the part being saved, and the
        // emitted detail is the one sent, not server data.
        updateGroup(id, updateContent, detail.name.orEmpty(), detail.introduction.orEmpty(), detail.pictureWall.orEmpty(),
            detail.pictureWallThumbnail.orEmpty(), detail.pictureWallSquare.orEmpty(), privacy, detail.applicableId,
            detail.categoryId, detail.latestMembers.orEmpty().joinToString(",") { updateGroupMember(it) })
            .let { ApiResponse(it.code, detail, it.message, it.status) }
    }
}

/** Creates the group (no id yet) or saves its basic info; emits the saved detail. */
internal fun GroupsViewModel.createGroupSwitch() = requestSwitch<GroupDetail, GroupDetail> { saveGroup(it, "basicInfo") }

/** Saves the group's new cover (already uploaded; its names are in [detail]). */
internal suspend fun LiveDataScope<Result<Unit>>.uploadGroupCoverBlock(viewModel: GroupsViewModel, detail: GroupDetail) =
    emitRequest { viewModel.service.saveGroup(detail, "pictureWall").let { ApiResponse(it.code, Unit, it.message, it.status) } }

internal suspend fun LiveDataScope<Result<Any>>.inviteUserBlock(service: CommonService, groupId: Long, userId: Long) =
    emitRequest { service.inviteUser(groupId, userId) }

internal fun GroupsViewModel.disbandGroupSwitch() = requestSwitch<Long, Any> { disbandGroup(it) }

/** Removes the user (second) from the group (first). */
internal fun GroupsViewModel.removeUserFromGroupSwitch() =
    requestSwitch<Pair<Long, Long>, Any> { (groupId, userId) -> cancelGroup(groupId, userId) }

/** Approves (first) or refuses an application (second). */
internal fun GroupsViewModel.approvedJoinedToGroupSwitch() =
    requestSwitch<Pair<Boolean, GroupApplyUser>, Any> { (approved, apply) -> approvedJoinedToGroup(apply.associationId, apply.id, approved) }

internal fun GroupsViewModel.followUserSwitch() = requestSwitch<GroupUser, Any> { followUser(it.id) }

/** Deletes a moment; emits its id. */
internal fun GroupsViewModel.deleteMomentSwitch() =
    requestSwitch<Long, Long> { id -> deleteMoment(id).let { ApiResponse(it.code, id, it.message, it.status) } }

/** Likes (second true) or unlikes a moment (first); emits the new state. */
internal fun GroupsViewModel.likeMomentSwitch() = requestSwitch<Pair<Long, Boolean>, Boolean> { (id, like) -> likeMoment(id, like) }

/** The first page of the moments of all groups. */
internal fun GroupsViewModel.hotGroupsMomentsSwitch() = requestSwitch<Unit, Pageable<Moment>> { groupMoments(page = 1) }

internal fun GroupsViewModel.myAllGroupsSwitch() = requestSwitch<Unit, List<GroupThin>> { myAllGroups() }

/** Hides a moment from the user; emits its id. */
internal suspend fun LiveDataScope<Result<Long>>.blockMomentBlock(service: CommonService, momentId: Long) =
    emitRequest { service.blockMoment(momentId).let { ApiResponse(it.code, momentId, it.message, it.status) } }

/**
 * Emits the count the service returns for the moment.
 */
internal suspend fun LiveDataScope<Result<Int>>.momentViewCountBlock(service: CommonService, momentId: Long) =
    emitRequest { service.momentViewCount(momentId) }
