/*
 * Defines the outpatient basic-info contract. The Model fetches a doctor's basic info by Int id
 * and saves edited info from a String-keyed map; both calls return RxJava Observables of
 * BaseResponse. The View has one success callback and one failure callback per request.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity

import io.reactivex.Observable

import java.util.HashMap

interface OutPatientInfoContract {

    interface View : IView {

        fun loadBasicInfoSuccess(data: OutPatientBasicInfoEntity)

        fun loadBasicInfoFailed(message: String)

        fun saveSuccess()

        fun saveFailed(message: String)
    }

    interface Model : IModel {

        fun loadOutPatientBasicInfo(doctorId: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>>

        fun saveOutPatientBaseInfo(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    }
}
