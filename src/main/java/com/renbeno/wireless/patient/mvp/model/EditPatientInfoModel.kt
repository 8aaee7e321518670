/*
 * Sends patient profile edits to the server. The three update methods each build the common
 * service from the repository manager and forward the same field map to a different update
 * endpoint, chosen by who is doing the editing. The Observables come back untouched, so threading,
 * subscription and error handling belong to the caller.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.EditPatientInfoContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class EditPatientInfoModel(private val manager: IRepositoryManager) : EditPatientInfoContract.Model
{
    // The arguments are swapped on the way out: updatePatientInfoByDoctorByUserId(map, 42) calls
    // the service with (42, map).
    override fun updatePatientInfoByDoctorByUserId(params: HashMap<String, Any>, patientID: Int): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).updatePatientInfoByDoctorByUserId(patientID, params)
    }

    override fun updatePatientInfoByPatient(params: HashMap<String, Any>, patientID: Int): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).updatePatientInfoByPatient(patientID, params)
    }

    override fun updatePatientInfoByDoctor(params: HashMap<String, Any>, patientID: Int): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).updatePatientInfoByDoctor(patientID, params)
    }

    override fun onDestroy()
    {

    }

}
