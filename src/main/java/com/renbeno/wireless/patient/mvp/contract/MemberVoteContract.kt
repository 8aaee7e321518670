/*
 * Declares the contract for a doctor voting for a patient: one Model request carrying a parameter
 * map, answered through the View's abstract voteSuccess or voteFailed.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

interface MemberVoteContract {
    interface View : IView {
        /**
         * 投票成功
         */
        fun voteSuccess()
        /**
         * 投票失败
         *
         * @param message 错误信息
         */
        fun voteFailed(message: String)
    }

    interface Model : IModel {
        /**
         * 投票
         */
        fun doctorVoteToPatient(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
