/*
 * Declares two independent flows: a parameter map posted for doctor team usage records yields a
 * one-to-one chat entity, and a Long order number loads team benefits; each flow has its own view
 * callbacks.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.TeamMemberBenefitEntity

import io.reactivex.Observable

import java.util.HashMap

interface ApplyDoctorTeamContract {
    interface Model : IModel {
        fun doctorTeamUsageRecords(params: HashMap<String, Any>):
                Observable<BaseResponse<EMChatOneToOneEntity>>

        fun loadDoctorTeamBenefits(orderNumber: Long):
                Observable<BaseResponse<TeamMemberBenefitEntity>>

    }

    interface View : IView {
        fun applySuccess(data: EMChatOneToOneEntity)
        fun applyFailed(message: String)

        fun loadTeamBenefitSuccess(data: TeamMemberBenefitEntity)
        /**
         * Unlike applyFailed, also passes a numeric code with the message.
         */
        fun loadTeamBenefitFailed(code: Int, message: String)
    }
}
