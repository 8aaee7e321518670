/*
 * Team model for three actions on the common service: applying an action string to a team by id,
 * loading the current user's team members, and opening a group chat keyed by the team leader's
 * uid. Each method builds its request when invoked and returns it unsubscribed.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.TeamListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.utils.Token
import io.reactivex.Observable
import me.jessyan.art.mvp.IRepositoryManager

class TeamListModel (private val manager: IRepositoryManager) :
    TeamListContract.Model {
    override fun opreateTeam(id: Long, action: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .opreateTeam(id, action)
    }

    /**
     * The user id is read from Token each time this runs, so it reflects whoever is signed in
     * then, not when the model was built.
     */
    override fun loadDoctorTeams(): Observable<BaseResponse<TeamMemberListEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .loadTeamMembers(Token.userId)
    }

    override fun startGroupChat(teamLeaderUid: Long): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
            .createGroupChat(teamLeaderUid)
    }

    override fun onDestroy() {
    }
}
