/*
 * Declares the contract for editing a patient's case record, either by a doctor or by the patient.
 * All three Model calls send a string-to-Any map plus an int id, and they share one failed and
 * success callback on the View.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import java.util.HashMap

/**
 * @Description: 修改病例信息
 */
interface EditPatientInfoContract {
    interface View : IView {
        /**
         * 修改病例信息失败
         */
        fun updateInfoFailed(message: String)

        /**
         * 修改病例信息成功
         */
        fun updateInfoSuccess()
    }

    /**
     * The three calls have identical signatures, and the ByUserId variant still names its id
     * patientID. The right call must therefore be chosen by method name.
     */
    interface Model : IModel {
        /**
         * 修改病例信息通过PatientId
         */
        fun updatePatientInfoByDoctor(params: HashMap<String, Any>, patientID: Int): Observable<BaseResponse<String>>

        /**
         * 修改病例信息通过UserId
         */
        fun updatePatientInfoByDoctorByUserId(params: HashMap<String, Any>, patientID: Int): Observable<BaseResponse<String>>

        /**
         * 病人自己修改病历信息
         */
        fun updatePatientInfoByPatient(params: HashMap<String, Any>, patientID: Int): Observable<BaseResponse<String>>
    }
}
