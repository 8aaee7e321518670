/*
 * Backs the group and moment screens by turning calls from the UI into server requests whose
 * answers arrive as LiveData. Each request has a private MutableLiveData trigger paired with a
 * public LiveData built by switchMap. A public method writes a value to the trigger, and the
 * switchMap starts a new load for that value. The switchMap keeps only the newest load, so results
 * from an earlier value stop reaching observers. A few methods skip the trigger and return a new
 * LiveData from each call, and two paged listings load as soon as the view model is built.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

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
import com.renbeno.wireless.patient.mvp.ui.moments.MyGroupsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.RecommendGroupAdapter
import me.jessyan.art.utils.ArtUtils

/**
 * Also serves two adapters through their EventDelegate interfaces, so the adapters can read
 * myGroups, recommendGroups and joinGroup and start them.
 */
class GroupsViewModel(application: Application) :
    AndroidViewModel(application),
    RecommendGroupAdapter.EventDelegate,
    MyGroupsAdapter.EventDelegate
{
    // Built lazily, so the Retrofit service is only created when the first request block runs.
    // Every block after that shares the same instance.
    internal val apiService: CommonService by lazy {
        ArtUtils.obtainAppComponentFromContext(getApplication<Application>()).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _mainGroups = MutableLiveData<Unit>()
    // Writing Unit to the trigger again still makes a new request, because each value builds a new
    // liveData block. The switchMap only reacts while this LiveData has an active observer, so a
    // trigger set before anyone observes is handled once an observer attaches.
    val mainGroups: LiveData<Result<MainGroupsResult>> =
        _mainGroups.switchMap { liveData { mainGroupsBlock(apiService) } }

    private val _myGroups = MutableLiveData<Unit>()
    override val myGroups: LiveData<Result<Pageable<Group>>> =
        _myGroups.switchMap { liveData { myGroupsBlock(apiService) } }

    private val _recommendGroups = MutableLiveData<Unit>()
    override val recommendGroups: LiveData<Result<List<Group>>> =
        _recommendGroups.switchMap { liveData { recommendGroupsBlock(apiService) } }

    private val _loadGroups = MutableLiveData<LoadGroupsType>()
    // One listing is shared by owned, joined, recommended and user-created groups. Whichever
    // LoadGroupsType was set last decides what it holds, and each new type replaces the old
    // listing.
    val groups: LiveData<Listing<Group>> = _loadGroups.switchMap(loadGroupsSwitch())
    // Paging for owned and joined groups starts at page 1
    val ownedGroups: LiveData<Listing<Group>> = PageKeyedListing(initialKey = 1, pager = ownedGroupsPager())
    // Unlike groups, these two listings need no trigger. They are created when the view model is
    // constructed.
    val joinedGroups: LiveData<Listing<Group>> = PageKeyedListing(initialKey = 1, pager = joinedGroupsPager())

    private val _mainUserCreatedGroups = MutableLiveData<Long>()
    val mainUserCreatedGroups: LiveData<Result<Pageable<Group>>> =
        _mainUserCreatedGroups.switchMap { liveData { mainUserCreatedGroupsBlock(apiService, it) } }

    private val _loadGroupDetail = MutableLiveData<Long>()
    val groupDetail: LiveData<Result<GroupDetail>> = _loadGroupDetail.switchMap(groupDetailSwitch())

    private val _loadGroupMembers = MutableLiveData<GroupDetail>()
    val groupMembers: LiveData<Listing<GroupUser>> = _loadGroupMembers.switchMap(groupMembersSwitch())

    private val _loadGroupApplyUsers = MutableLiveData<GroupDetail>()
    val groupApplyUsers: LiveData<Listing<GroupApplyUser>> =
        _loadGroupApplyUsers.switchMap(groupApplyUsersSwitch())

    private val _loadGroupInviteUsers = MutableLiveData<Pair<Long, String>>()
    val groupInviteUsers: LiveData<Listing<GroupUser>> =
        _loadGroupInviteUsers.switchMap(groupInviteUsersSwitch())

    private val _loadUserFollows = MutableLiveData<Unit>()
    val userFollows: LiveData<Listing<UserFans>> = _loadUserFollows.switchMap(userFollowsSwitch())

    private val _joinGroup = MutableLiveData<Group>()
    override val joinGroup: LiveData<Result<Group>> =
        _joinGroup.switchMap { liveData { joinGroupBlock(apiService, it) } }

    private val _requestGroupApplicables = MutableLiveData<Unit>()
    val groupApplicables: LiveData<Result<List<GroupApplicable>>> =
        _requestGroupApplicables.switchMap { liveData { requestGroupApplicablesBlock(apiService) } }

    private val _requestGroupCategories = MutableLiveData<Unit>()
    val groupCategories: LiveData<Result<List<GroupCategory>>> =
        _requestGroupCategories.switchMap { liveData { requestGroupCategoriesBlock(apiService) } }

    private val _createGroup = MutableLiveData<GroupDetail>()
    val createGroup: LiveData<Result<GroupDetail>> = _createGroup.switchMap(createGroupSwitch())

    private val _inviteUser = MutableLiveData<Pair<Long, Long>>()
    // The pair is unpacked into group id and user id before the request block runs.
    val inviteUser: LiveData<Result<Any>> = _inviteUser.switchMap { (groupId, userId) ->
        liveData { inviteUserBlock(apiService, groupId, userId) }
    }

    private val _disbandGroup = MutableLiveData<Long>()
    val disbandGroup: LiveData<Result<Any>> = _disbandGroup.switchMap(disbandGroupSwitch())

    private val _removeUserFromGroup = MutableLiveData<Pair<Long, Long>>()
    val removeUserFromGroup: LiveData<Result<Any>> = _removeUserFromGroup.switchMap(removeUserFromGroupSwitch())

    private val _approvedJoinedToGroup = MutableLiveData<Pair<Boolean, GroupApplyUser>>()
    val approvedJoinedToGroup: LiveData<Result<Any>> =
        _approvedJoinedToGroup.switchMap(approvedJoinedToGroupSwitch())

    private val _followUser = MutableLiveData<GroupUser>()
    val followUser: LiveData<Result<Any>> = _followUser.switchMap(followUserSwitch())

    private val _deleteMoment = MutableLiveData<Long>()
    val deleteMoment: LiveData<Result<Long>> = _deleteMoment.switchMap(deleteMomentSwitch())

    private val _likeMoment = MutableLiveData<Pair<Long, Boolean>>()
    val likeMoment: LiveData<Result<Boolean>> = _likeMoment.switchMap(likeMomentSwitch())

    private val _hotGroupsMoments = MutableLiveData<Unit>()
    val hotGroupsMoments: LiveData<Result<Pageable<Moment>>> = _hotGroupsMoments.switchMap(hotGroupsMomentsSwitch())

    private val _myAllGroups = MutableLiveData<Unit>()
    val myAllGroups: LiveData<Result<List<GroupThin>>> = _myAllGroups.switchMap(myAllGroupsSwitch())


    // These three overrides write their trigger through post. The other triggers assign value
    // directly, which LiveData only allows on the main thread.
    override fun myGroups() = _myGroups.post(Unit)

    override fun recommendGroups() = _recommendGroups.post(Unit)

    override fun joinGroup(group: Group) = _joinGroup.post(group)

    fun mainGroups() {
        _mainGroups.value = Unit
    }

    // A call with no argument resolves to the no-parameter override above, which loads the
    // adapter's recommendGroups. So this method only runs when a keyword is passed, for example
    // recommendGroups("heart").
    fun recommendGroups(keywords: String = "") {
        _loadGroups.value = LoadGroupsType.Recommend(keywords)
    }

    fun ownedGroups() {
        _loadGroups.value = LoadGroupsType.Owned
    }

    fun joinedGroups() {
        _loadGroups.value = LoadGroupsType.Joined
    }

    fun userCreatedGroups(userId: Long) {
        _loadGroups.value = LoadGroupsType.UserCreated(userId)
    }

    // The Int overload widens the id and hands it on, so mainUserCreatedGroups(42) sets the
    // trigger to 42L.
    fun mainUserCreatedGroups(userId: Int) = mainUserCreatedGroups(userId.toLong())

    fun mainUserCreatedGroups(userId: Long) {
        _mainUserCreatedGroups.value = userId
    }

    fun groupDetail(groupId: Long) {
        _loadGroupDetail.value = groupId
    }

    fun groupMembers(groupDetail: GroupDetail) {
        _loadGroupMembers.value = groupDetail
    }

    fun groupApplyUsers(groupDetail: GroupDetail) {
        _loadGroupApplyUsers.value = groupDetail
    }

    // The group id and search text travel together as one Pair. Changing either one restarts the
    // invite-user listing.
    fun groupInviteUsers(groupId: Long, keywords: String) {
        _loadGroupInviteUsers.value = groupId to keywords
    }

    fun userFollows() {
        _loadUserFollows.value = Unit
    }

    fun requestGroupApplicables() {
        _requestGroupApplicables.value = Unit
    }

    fun requestGroupCategories() {
        _requestGroupCategories.value = Unit
    }

    fun createGroup(groupDetail: GroupDetail) {
        _createGroup.value = groupDetail
    }

    // There is no trigger here, so each call makes its own LiveData and runs its own upload. The
    // block gets the whole view model rather than only apiService.
    fun uploadGroupCover(groupDetail: GroupDetail): LiveData<Result<Unit>> = liveData {
        uploadGroupCoverBlock(this@GroupsViewModel, groupDetail)
    }

    /** Saves the uploaded cover names of [detail] on the server; the answer of the update request. */
    internal suspend fun uploadGroupCoverResult(detail: GroupDetail) = UpdateGroupCoverCall(this, detail).update()

    fun inviteUser(groupId: Long, userId: Long) {
        _inviteUser.value = groupId to userId
    }

    fun disbandGroup(groupId: Long) {
        _disbandGroup.value = groupId
    }

    fun removeUserFromGroup(groupId: Long, userId: Long) {
        _removeUserFromGroup.value = groupId to userId
    }

    // The flag and the applicant are sent as one Pair, so approving and rejecting share a single
    // result stream.
    fun approvedJoinedToGroup(approved: Boolean, applyUser: GroupApplyUser) {
        _approvedJoinedToGroup.value = approved to applyUser
    }

    fun followUser(user: GroupUser) {
        _followUser.value = user
    }

    fun deleteMoment(momentId: Long) {
        _deleteMoment.value = momentId
    }

    // Like momentViewCount, this returns a new LiveData for every call instead of using a shared
    // trigger. Each moment's result is therefore observed on its own.
    fun blockMoment(momentId: Long): LiveData<Result<Long>> = liveData { blockMomentBlock(apiService, momentId) }

    fun likeMoment(momentId: Long, like: Boolean) {
        _likeMoment.value = momentId to like
    }

    fun hotGroupsMoments() {
        _hotGroupsMoments.value = Unit
    }

    fun momentViewCount(momentId: Long): LiveData<Result<Int>> =
        liveData { momentViewCountBlock(apiService, momentId) }

    fun myAllGroups() {
        _myAllGroups.value = Unit
    }

    // Which group list the shared `groups` listing should load
    sealed class LoadGroupsType {
        /**
         * Owned and Joined are objects and carry no parameters. Recommend and UserCreated are data
         * classes, so a Recommend with the same keywords is equal to an earlier one.
         */
        object Owned : LoadGroupsType()
        object Joined : LoadGroupsType()
        data class Recommend(val keywords: String) : LoadGroupsType()
        data class UserCreated(val userId: Long) : LoadGroupsType()
    }
}
