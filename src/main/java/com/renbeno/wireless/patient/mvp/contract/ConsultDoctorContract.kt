/*
 * Defines the consult contract: createOrUpdateSysmptoms sends a String-keyed parameter map and
 * returns a PatientSymptomsEntity in a BaseResponse. The View receives that entity through
 * operateSuccess, or a String message through operateFailed.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.PatientSymptomsEntity
import io.reactivex.Observable

//会诊患者详情合约
interface ConsultDoctorContract {
    interface View : IView {
        fun operateSuccess(data: PatientSymptomsEntity)
        fun operateFailed(message: String)
    }

    interface Model : IModel {
        //创建患者会诊
        fun createOrUpdateSysmptoms(params: HashMap<String, Any>): Observable<BaseResponse<PatientSymptomsEntity>>
    }
}
