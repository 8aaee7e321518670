/*
 * Loads a leader's team, applies an action to a team entry and opens a group chat with a leader.
 * Each does so by forwarding ids to the common service from the repository manager.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.JoinTeamListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class JoinTeamListModel(private val manager: IRepositoryManager) : JoinTeamListContract.Model
{
    override fun loadDoctorTeams(teamLeadId: Int): Observable<BaseResponse<TeamMemberListEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadTeamMembers(teamLeadId)
    }

    // Forwards to opreateTeam; the action string is passed as given, with no check on its value
    // here.
    override fun operateTeam(id: Long, action: String): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).opreateTeam(id, action)
    }

    override fun startGroupChat(teamLeaderUid: Long): Observable<BaseResponse<EMChatOneToOneEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).createGroupChat(teamLeaderUid)
    }

    override fun onDestroy()
    {

    }
}
