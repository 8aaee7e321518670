/*
 * Drives the circle screens by turning each user action into a request. Each public method hands
 * its arguments to a private MutableLiveData trigger through the core post extension. The matching
 * public LiveData uses switchMap to turn that trigger into either an inline liveData coroutine
 * block or a mapper's apply, and both call the shared Retrofit service. Because switchMap replaces
 * its source on every new trigger value, only the newest request feeds each exposed LiveData.
 * Nothing runs until that LiveData has an active observer.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.renbeno.core.extensions.post
import com.renbeno.core.extensions.to
import com.renbeno.core.libs.paging.Listing
import com.renbeno.service.api.Result
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialKnowledgeAdapterData
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember

import me.jessyan.art.utils.ArtUtils

/**
 * Each feature pairs a private trigger with a public result stream. Views observe the public
 * stream and call the method of the same name to start a request.
 */
class SpecialViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the app component's repository manager on first use, so one Retrofit service is
     * shared by every request of this view model. It is internal rather than private, which lets
     * code in the same module, such as the mappers that receive this view model, reach it.
     */
    internal val apiService by lazy {
        ArtUtils.obtainAppComponentFromContext(application).repositoryManager()
            .createRetrofitService(CommonService::class.java)
    }

    private val _specialDetail = MutableLiveData<Long>()
    /**
     * Holds a circle id. A new id swaps out the previous liveData source, so a slow earlier detail
     * load can no longer deliver into this stream once a later id is posted.
     */
    val specialDetail = _specialDetail.switchMap { liveData<Result<SpecialDetails>> { loadSpecialDetail(apiService, it) } }

    private val _specialKnowledges = MutableLiveData<Long>()
    /**
     * Unlike the inline blocks, the knowledge, member and follower lists come from mapper objects
     * given this view model. Their apply maps the trigger value to the LiveData to observe.
     */
    val specialKnowledges = _specialKnowledges.switchMap(SpecialKnowledgeListingMapper(this)::apply)

    private val _followSpecial = MutableLiveData<SpecialDetails>()
    val followSpecial = _followSpecial.switchMap { liveData<Result<SpecialDetails>> { emitSpecialFollow(apiService, it) } }

    private val _joinSpecial = MutableLiveData<SpecialDetails>()
    val joinSpecial = _joinSpecial.switchMap { liveData<Result<SpecialDetails>> { joinSpecialSource(apiService, it) } }

    private val _specialGroups = MutableLiveData<Pair<Long, String>>()
    /**
     * The pair carries the circle id and a search keyword; specialGroups defaults the keyword to
     * empty.
     */
    val specialGroups = _specialGroups.switchMap { liveData<Result<List<SpecialGroup>>> { specialGroupsSource(apiService, it.first, it.second) } }

    private val _specialGroupMembers = MutableLiveData<Triple<Long, Array<Long>, String>>()
    /**
     * The triple is circle id, group ids and keyword, filled in by the three specialGroupMembers
     * overloads.
     */
    val specialGroupMembers = _specialGroupMembers.switchMap(SpecialMembersSwitchMap(this)::apply)

    private val _allSpecialGroupMembers = MutableLiveData<SpecialGroup>()
    /**
     * Keyed by a whole SpecialGroup rather than an id, so the loader receives every field of the
     * group.
     */
    val allSpecialGroupMembers = _allSpecialGroupMembers.switchMap { liveData<Result<Pageable<SpecialMember>>> { loadSpecialGroupMembers(apiService, it) } }

    private val _specialFollowers = MutableLiveData<Pair<Long, String>>()
    val specialFollowers = _specialFollowers.switchMap(SpecialFollowersMapper(this)::apply)

    private val _quitSpecial = MutableLiveData<SpecialDetails>()
    val quitSpecial = _quitSpecial.switchMap { liveData<Result<SpecialDetails>> { removeSpecialMemberBlock(apiService, it) } }

    private val _followMember = MutableLiveData<SpecialMember>()
    /**
     * Follow toggles, removals and invitations return a Result of SpecialMember, the same type
     * that was posted in.
     */
    val followMember = _followMember.switchMap { liveData<Result<SpecialMember>> { toggleFollow(apiService, it) } }

    private val _oneToOneChat = MutableLiveData<Long>()
    val oneToOneChat = _oneToOneChat.switchMap { liveData<Result<EMChatOneToOneEntity>> { loadOneToOneChat(apiService, it) } }

    private val _removeSpecialMember = MutableLiveData<SpecialMember>()
    val removeSpecialMember = _removeSpecialMember.switchMap { liveData<Result<SpecialMember>> { removeSpecialMemberData(apiService, it) } }

    private val _inviteSpecialMember = MutableLiveData<SpecialMember>()
    val inviteSpecialMember = _inviteSpecialMember.switchMap { liveData<Result<SpecialMember>> { inviteSpecialMemberData(apiService, it) } }

    private val _applySpecialMemberRequest = MutableLiveData<Triple<Long, Long, Boolean>>()
    /**
     * The triple is circle id, applicant user id and the accept flag, and the result carries a
     * Long.
     */
    val applySpecialMemberRequest = _applySpecialMemberRequest.switchMap { liveData<Result<Long>> { applySpecialMemberRequestData(apiService, it.first, it.second, it.third) } }


    private val _specialGroup = MutableLiveData<Pair<SpecialDetails, SpecialGroup>>()
    /**
     * Saving a group needs both the owning circle and the group, so the two travel as one Pair.
     */
    val specialGroup = _specialGroup.switchMap { liveData<Result<SpecialGroup>> { emitSpecialGroupSave(apiService, it.first, it.second) } }

    private val _deleteSpecialGroup = MutableLiveData<SpecialGroup>()
    val deleteSpecialGroup = _deleteSpecialGroup.switchMap { liveData<Result<SpecialGroup>> { emitSpecialGroupDelete(apiService, it) } }

    private val _uploadSpecialCover = MutableLiveData<SpecialDetails>()
    val uploadSpecialCover = _uploadSpecialCover.switchMap { liveData<Result<SpecialDetails>> { emitSpecialCoverUpdate(apiService, it) } }

    private val _uploadSpecialAvatar = MutableLiveData<SpecialDetails>()
    val uploadSpecialAvatar = _uploadSpecialAvatar.switchMap { liveData<Result<SpecialDetails>> { emitSpecialAvatarUpdate(apiService, it) } }

    /**
     * 圈子资料
     */
    fun specialDetail(specialId: Long) {
        // Every value that reaches the trigger builds a new liveData block, so repeating an id
        // starts a fresh load.
        _specialDetail.post(specialId)
    }

    /**
     * 圈子知识列表
     */
    fun specialKnowledges(specialId: Long) {
        _specialKnowledges.post(specialId)
    }

    /**
     * 关注或取消关注
     */
    fun followSpecial(specialDetails: SpecialDetails) {
        // Follow and unfollow share this call, which passes only the details, so the choice
        // between them is not made here.
        _followSpecial.post(specialDetails)
    }

    /**
     * 全部圈子 加入或退出
     */
    fun joinSpecial(specialDetails: SpecialDetails) {
        _joinSpecial.post(specialDetails)
    }


    /**
     * 获取 圈子分组列表
     */
    fun specialGroups(specialId: Long, keyword: String = "") {
        // Pairs the id with the keyword, so specialGroups(7) posts (7, "").
        _specialGroups.post(specialId to keyword)
    }

    /**
     * 获取 圈子分组成员列表
     */
    fun specialGroupMembers(specialId: Long, keyword: String = "") =
        specialGroupMembers(specialId, 0L, keyword)

    /**
     * 获取 圈子分组成员列表
     */
    fun specialGroupMembers(specialId: Long, groupId: Long, keyword: String = "") =
        specialGroupMembers(specialId, arrayOf(groupId), keyword)

    /**
     * 获取 圈子分组成员列表
     */
    fun specialGroupMembers(specialId: Long, groupIds: Array<Long>, keyword: String = "") {
        // The trigger's type is Triple, so chaining to twice here must yield a Triple. For
        // example, specialGroupMembers(5) calls specialGroupMembers(5, 0L, ""), which posts (5,
        // [0], "").
        _specialGroupMembers.post(specialId to groupIds to keyword)
    }

    /**
     * 获取 全部圈子分组成员列表
     */
    fun allSpecialGroupMembers(specialGroup: SpecialGroup) {
        // Sends the whole group, not just its id, which matches the trigger's type.
        _allSpecialGroupMembers.post(specialGroup)
    }


    /**
     * 圈子关注列表
     */
    fun specialFollowers(specialId: Long, keyword: String = "") {
        _specialFollowers.post(specialId to keyword)
    }

    /**
     * 退出圈子
     */
    fun quitSpecial(specialDetails: SpecialDetails) {
        // Quitting and join or exit use separate triggers, so a quit does not replace a pending
        // join request's source.
        _quitSpecial.post(specialDetails)
    }

    /**
     * 关注/取消关注 圈子成员
     */
    fun followMember(specialMember: SpecialMember) {
        _followMember.post(specialMember)
    }

    /**
     * 一对一会话
     */
    fun oneToOneChat(userId: Long) {
        _oneToOneChat.post(userId)
    }

    /**
     * 移除圈子成员
     */
    fun removeSpecialMember(specialMember: SpecialMember) {
        _removeSpecialMember.post(specialMember)
    }

    /**
     * 邀请圈子成员
     */
    fun inviteSpecialMember(specialMember: SpecialMember) {
        _inviteSpecialMember.post(specialMember)
    }

    /**
     * 处理圈子成员加入申请
     */
    fun applySpecialMemberRequest(specialId: Long, userId: Long, status: Boolean) {
        // Posts (specialId, userId, status) as one Triple so the three values reach the loader
        // together.
        _applySpecialMemberRequest.post(specialId to userId to status)
    }

    /**
     * 新建/编辑 圈子分组
     */
    fun specialGroup(specialDetails: SpecialDetails, specialGroup: SpecialGroup) {
        _specialGroup.post(specialDetails to specialGroup)
    }

    /**
     * 删除 圈子分组
     */
    fun deleteSpecialGroup(specialGroup: SpecialGroup) {
        // Deletion has its own trigger, so it does not replace a pending save on the specialGroup
        // stream.
        _deleteSpecialGroup.post(specialGroup)
    }

    /**
     * 上传 圈子封面
     */
    fun uploadSpecialCover(specialDetails: SpecialDetails) {
        // Cover and avatar use separate triggers, so an avatar upload does not cancel the source
        // of a pending cover upload.
        _uploadSpecialCover.post(specialDetails)
    }

    /**
     * 上传 圈子头像
     */
    fun uploadSpecialAvatar(specialDetails: SpecialDetails) {
        _uploadSpecialAvatar.post(specialDetails)
    }

    /**
     * 群聊
     */
    fun specialChatRoom(specialId: Long) {
    }


}
