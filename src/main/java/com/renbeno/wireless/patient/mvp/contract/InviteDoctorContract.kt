/*
 * Pairs a model that loads the team member data and sends an invite for one integer user id with a
 * view told of each result.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorMemberDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamMemberEntity
import io.reactivex.Observable

/**
 *  邀请成员
 */
interface InviteDoctorContract {

    interface View: IView {
        fun loadSuccess(data: List<DoctorTeamMemberEntity>)
        fun loadFailed(message: String)

        /**
         * This receives a list position rather than the invitee id, so the view must keep track of
         * which row started the invite.
         */
        fun operateSuccess(position: Int)
        fun operateFailed(message: String)
    }

    interface Model: IModel {
        // 加载团队成员
        fun loadDoctorTeamMembers(): Observable<BaseResponse<DoctorMemberDataEntity>>

        fun inviteTeamMembers(inviteeUid: Int): Observable<BaseResponse<String>>
    }
}
