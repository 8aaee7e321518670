/*
 * Pairs a model with three requests: load teams for a leader id, apply an action string to an id,
 * and start a group chat for a leader uid. The view has a success and a failure callback for each,
 * and results are returned as RxJava observables.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import io.reactivex.Observable

/**
 * 我的团队
 */
interface JoinTeamListContract {

    interface View: IView {
        fun loadTeamSuccess(data: TeamMemberListEntity)
        fun loadTeamFailed(message: String)

        /**
         * This carries no data, so the view must remember which team and action it asked for.
         */
        fun operateSuccess()
        fun operateFailed(message: String)

        fun startGroupChatSuccess(data: EMChatOneToOneEntity)
        fun startGroupChatFailed(message: String)
    }

    interface Model: IModel {
        // 加入的团队
        fun loadDoctorTeams(teamLeadId: Int): Observable<BaseResponse<TeamMemberListEntity>>

        /**
         * This takes a Long id, while loadDoctorTeams takes an Int id, so callers must not assume
         * one id type across the model.
         */
        fun operateTeam(id: Long, action: String): Observable<BaseResponse<String>>

        fun startGroupChat(teamLeaderUid: Long): Observable<BaseResponse<EMChatOneToOneEntity>>
    }
}
