/*
 * Gathers a doctor's outpatient center data through three independent reads. Basic outpatient info
 * and statistics are both keyed by the doctor's uid, and the grouped arrangement list is keyed by
 * a parameter map. Each call gets CommonService from the repository manager and returns its
 * Observable untouched. No call depends on another, so the presenter may subscribe to them in any
 * order or all together.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.CenterOutPatientContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class CenterOutPatientModel(private val manager: IRepositoryManager) : CenterOutPatientContract.Model {

    @SuppressLint("CheckResult")
    override fun loadOutPatientBasicInfo(doctorUid: Int): Observable<BaseResponse<OutPatientBasicInfoEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadOutPatientBasicInfo(doctorUid)
    }

    override fun loadDoctorStatistics(doctorUid: Int): Observable<BaseResponse<DoctorStatisticEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadDoctorStatistics(doctorUid)
    }

    @SuppressLint("CheckResult")
    override fun loadArrangeList(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>> {
        // This is the same getOutPatients request that ArrangeListModel and CenterArrangeModel
        // use.
        return manager.createRetrofitService(CommonService::class.java).getOutPatients(params)
    }


    override fun onDestroy() {

    }

}
