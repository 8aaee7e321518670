/*
 * Reads medical records along two parallel paths, one keyed by user id and one by patient id, for
 * recent editors, the history and basic patient info; it also deletes records. Each request method
 * resolves the common service from the repository manager at call time and passes its arguments
 * straight through, returning the service Observable unchanged. The model keeps no state, so the
 * presenter decides which path to call and in what order.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MedicalHistoryContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.LastestReviserEntity
import com.renbeno.wireless.patient.mvp.model.entity.MedicalHistoryDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.PatientInfoDataEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MedicalHistoryModel(private val manager: IRepositoryManager) : MedicalHistoryContract.Model
{
    // maxCount is nullable and forwarded as is, so a null reaches the service unchanged; this
    // model sets no default.
    override fun loadLastestRevisersByUserId(userId: Int, maxCount: Int?): Observable<BaseResponse<List<LastestReviserEntity>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadLastestRevisersByUserId(userId, maxCount)
    }

    // Unlike loadMedicalHistory, this sends the id as its own argument next to the query map.
    override fun loadMedicalHistoryByUserId(userId: Int, params: HashMap<String, Any>): Observable<BaseResponse<MedicalHistoryDataEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadMedicalHistoryByUserId(userId, params)
    }

    override fun loadPatientBasicInfoByUserId(userId: Int): Observable<BaseResponse<PatientInfoDataEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadPatientBasicInfoByUserId(userId)
    }

    // Calls the service's loadLastestRevisers, the patient-id counterpart of the user-id method
    // above.
    override fun loadLatestRevisers(patientID: Int, maxCount: Int?): Observable<BaseResponse<List<LastestReviserEntity>>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadLastestRevisers(patientID, maxCount)
    }

    override fun loadPatientBasicInfo(patientID: Int): Observable<BaseResponse<PatientInfoDataEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadPatientBasicInfo(patientID)
    }

    override fun loadMedicalHistory(params: HashMap<String, Any>): Observable<BaseResponse<MedicalHistoryDataEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadMedicalHistory(params)
    }

    override fun deleteRecord(recordId: Int): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).deleteMedicalRecord(recordId)
    }

    override fun onDestroy()
    {

    }

}
