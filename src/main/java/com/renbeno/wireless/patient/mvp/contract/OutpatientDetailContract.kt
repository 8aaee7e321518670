/*
 * Defines a read-only outpatient detail contract: the Model fetches basic info for a doctor id as
 * an Observable of BaseResponse, and the View receives either the entity or a failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity

import io.reactivex.Observable

interface OutpatientDetailContract {

    interface View : IView {

        fun loadBasicInfoSuccess(data: OutPatientBasicInfoEntity)

        fun loadBasicInfoFailed(message: String)

    }

    interface Model : IModel {

        fun loadOutPatientBasicInfo(doctorId: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>>

    }

}
