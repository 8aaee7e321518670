/*
 * Gives the outpatient detail screen a single read of a doctor's outpatient basic info, using the
 * same CommonService method that OutPatientInfoModel calls.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OutpatientDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OutpatientDetailModel(private val manager: IRepositoryManager) : OutpatientDetailContract.Model {

    /**
     * doctorId goes to the service unchanged; nothing is cached here, so every call gets a fresh
     * Observable from the service.
     */
    override fun loadOutPatientBasicInfo(doctorId: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadOutPatientBasicInfo(doctorId)
    }

    override fun onDestroy() {

    }
}
