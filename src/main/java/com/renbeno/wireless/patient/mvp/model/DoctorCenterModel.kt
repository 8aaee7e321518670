/*
 * Backs the doctor center screen with calls for team invites, chat, ratings, team lists, doctor
 * details and follow state. Every method asks the repository manager for a CommonService, makes
 * one service call and returns that Observable without operators. Scheduling, error handling and
 * the order of the calls are left to the presenter. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DoctorCenterContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class DoctorCenterModel(private val manager: IRepositoryManager) : DoctorCenterContract.Model {
    /**
     * inviteTeamMembers and requestTeamMembers differ only in the id sent: the invitee's uid here
     * and the team leader's uid below.
     */
    override fun inviteTeamMembers(inviteeUid: Int): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).inviteTeamMembers(inviteeUid)

    override fun requestTeamMembers(teamLeaderUid: Int): Observable<BaseResponse<String>> = manager.createRetrofitService(CommonService::class.java!!).requestTeamMembers(teamLeaderUid)

    override fun createOneToOneChat(targetUserId: Int): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).createOneToOneChat(targetUserId)
    }

    override fun loadPreferenceRatings(userId: Int): Observable<BaseResponse<RatingDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadPreferenceRatings(userId)
    }

    /**
     * Despite its name, this uses the service's loadTeamMembersByPatient and yields a list of
     * TeamMembersBean.
     */
    override fun loadDoctorTeams(userId: Int): Observable<BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadTeamMembersByPatient(userId)
    }

    /**
     * The contract name loadDoctorInfo maps to the service's loadUserDetails.
     */
    override fun loadDoctorInfo(userId: Int): Observable<BaseResponse<DoctorInfoDataEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadUserDetails(userId)
    }

    /**
     * The caller chooses the channel here. DoctorDetailModel and DoctorTeamModel always send 0
     * instead.
     */
    override fun follow(followUserId: Int, channel: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java!!).follow(followUserId, channel)
    }

    override fun unFollow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java!!).unFollow(followUserId)
    }

    /**
     * Releases nothing, since the only field is the injected manager.
     */
    override fun onDestroy() {

    }
}
