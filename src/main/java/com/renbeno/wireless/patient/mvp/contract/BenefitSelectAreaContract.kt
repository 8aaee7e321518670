/*
 * Declares the contract for loading a patient's benefit times by doctor id, with the view getting
 * the list or a failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.BenefitTimeEntity

import io.reactivex.Observable

interface BenefitSelectAreaContract {
    interface Model : IModel {
        fun loadPatientBenefitTimes(doctorId: Int): Observable<BaseResponse<List<BenefitTimeEntity>>>
    }

    interface View : IView {
        /**
         * Nullable, so the view must handle a null list.
         */
        fun loadSuccess(data: List<BenefitTimeEntity>?)
        fun loadFailed(message: String)
    }
}
