/*
 * Loads outpatient data for the patient list and submits batch changes to it, both through
 * CommonService.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PatientListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PatientListModel(private val manager: IRepositoryManager) : PatientListContract.Model {

    /**
     * Takes String-only params, unlike loadPatientData's Any values; the result is just a String
     * payload.
     */
    override fun batchOutPatients(params: HashMap<String, String>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).batchOutPatients(params)
    }

    /**
     * Maps to getOutPatients; the response maps String keys to lists of OutPatientEntity.
     */
    override fun loadPatientData(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>> {
        return manager.createRetrofitService(CommonService::class.java).getOutPatients(params)
    }

    override fun onDestroy() {

    }
}
