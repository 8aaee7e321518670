/*
 * Manages outpatient arrangements: it loads them grouped under string keys, changes one
 * arrangement's status, and deletes one. Every method gets CommonService from the repository
 * manager and returns the request Observable as is. A status change or a delete does not refresh
 * the list, so reloading is left to the caller.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.ArrangeListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class ArrangeListModel(private val manager: IRepositoryManager) : ArrangeListContract.Model {
    @SuppressLint("CheckResult")
    override fun operationOutPatient(id: String, status: String): Observable<BaseResponse<String>> {
        // Both id and status are sent as strings, exactly as given.
        return manager.createRetrofitService(CommonService::class.java).singleOutPatientOperation(id, status)
    }

    @SuppressLint("CheckResult")
    override fun delOutPatient(id: String): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).delSingleOutPatient(id)
    }
    @SuppressLint("CheckResult")
    override fun loadArrangeList(params: HashMap<String, Any>): Observable<BaseResponse<HashMap<String, List<OutPatientEntity>>>> {
        return manager.createRetrofitService(CommonService::class.java).getOutPatients(params)
    }

    override fun onDestroy() {

    }
}
