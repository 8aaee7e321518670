/*
 * Loads a doctor's suggestion data for the doctor suggest screen. It does this either by patient
 * alone or by patient together with a specific doctor.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DoctorSuggestContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSuggestDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class DoctorSuggestModel(private val manager: IRepositoryManager) : DoctorSuggestContract.Model {
    override fun loadDoctorSuggestByDoctor(patientId: Int): Observable<BaseResponse<DoctorSuggestDataEntity>> {
        // The contract name maps to the service's checkSuggestByDoctor, and only the patient id is
        // sent.
        return manager.createRetrofitService(CommonService::class.java!!).checkSuggestByDoctor(patientId)
    }

    override fun loadDoctorSuggest(patientId: Int, doctorUid: Int): Observable<BaseResponse<DoctorSuggestDataEntity>> {
        // The patient id goes first and the doctor uid second. Both are Int, so swapping them
        // would compile unnoticed.
        return manager.createRetrofitService(CommonService::class.java!!).loadDoctorSuggest(patientId, doctorUid)
    }

    override fun onDestroy() {

    }
}
