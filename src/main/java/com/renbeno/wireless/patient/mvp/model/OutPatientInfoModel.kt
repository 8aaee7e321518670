/*
 * Reads and saves a doctor's outpatient basic info through CommonService; the load returns an
 * OutPatientBasicInfoEntity and the save returns a String payload inside BaseResponse.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OutPatientInfoContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OutPatientInfoModel(private val manager: IRepositoryManager) : OutPatientInfoContract.Model {

    override fun loadOutPatientBasicInfo(doctorId: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadOutPatientBasicInfo(doctorId)
    }

    /**
     * The params map is sent unchanged, and saving does not reload, so the caller must call
     * loadOutPatientBasicInfo again to see the stored values.
     */
    override fun saveOutPatientBaseInfo(params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .saveOutPatientBaseInfo(params)
    }

    override fun onDestroy() {

    }
}
