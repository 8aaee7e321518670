/*
 * Declares the contract for loading a user's doctor teams and updating one benefit of a membership
 * through a string-to-string parameter map; each call has its own success and failure callbacks.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity

import io.reactivex.Observable

import java.util.HashMap

interface BenefitDetailContract {
    interface Model : IModel {
        fun loadDoctorTeams(userId: Int): Observable<BaseResponse<TeamMemberListEntity>>

        fun updateBenefits(
            membershipID: Int,
            benefitID: Int,
            params: HashMap<String, String>
        ): Observable<BaseResponse<String>>
    }

    interface View : IView {
        /**
         * The model emits a team member list entity but this takes team member beans, so the
         * presenter converts between them.
         */
        fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>)

        fun loadTeamFailed(message: String)

        fun updateSuccess(rights: DoctorMember.Rights)

        fun updateFailed(message: String)
    }
}
