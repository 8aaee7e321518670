/*
 * Loads outpatient arrangements grouped under string keys. It passes the caller's parameter map to
 * getOutPatients on CommonService, which it gets from the repository manager.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.CenterArrangeContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class CenterArrangeModel(private val manager: IRepositoryManager) : CenterArrangeContract.Model {

    override fun loadArrangeList(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>> {
        // This is the same request that ArrangeListModel and CenterOutPatientModel use to load
        // arrangements.
        return manager.createRetrofitService(CommonService::class.java).getOutPatients(params)
    }

    override fun onDestroy() {

    }

}
