/*
 * Declares the contract for loading the team of a doctor identified by doctorUid.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamEntity
import io.reactivex.Observable

/**
 * 我的团队
 */
interface MineTeamContract {
    /**
     * loadDoctorTeamSuccess accepts a nullable DoctorTeamEntity, so implementers must handle null
     * data even on success.
     */
    interface View : IView {
        /**
         * 加载医生的团队成功
         */
        fun loadDoctorTeamSuccess(data: DoctorTeamEntity?)
        /**
         * 加载医生的团队失败
         *
         * @param message 错误信息
         */
        fun loadDoctorTeamFailed(message: String)
    }

    interface Model : IModel {
        /**
         * 查询医生的团队
         */
         fun loadDoctorTeams(doctorUid: Int): Observable<BaseResponse<DoctorTeamEntity>>

    }
}
