/*
 * Doctor team list with three Model calls: load the teams, run an action on a team by id, and
 * start a group chat from a team leader uid. Each call returns an Observable response and has its
 * own success and failure View callback.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import io.reactivex.Observable

/**
 * 医生团队列表Contract
 */
interface TeamListContract {
    interface View : IView{
        fun loadTeamSuccess(data: TeamMemberListEntity)
        fun loadTeamFailed(message: String)
        /**
         * Reports the list position of the item that was acted on, not data from the response.
         */
        fun operateSuccess(position:Int)
        fun operateFailed(message: String)
        fun startGroupChatSuccess(data: EMChatOneToOneEntity)
        fun startGroupChatFailed(message: String)
    }

    interface Model : IModel {
        fun loadDoctorTeams():Observable<BaseResponse<TeamMemberListEntity>>
        /**
         * action is a free string that is passed to the call unchecked.
         */
        fun opreateTeam(id:Long,action:String):Observable<BaseResponse<String>>
        fun startGroupChat(teamLeaderUid:Long):Observable<BaseResponse<EMChatOneToOneEntity>>
    }
}
