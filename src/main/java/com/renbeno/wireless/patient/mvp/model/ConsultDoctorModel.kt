/*
 * Sends patient symptoms for the consult doctor screen as a single create-or-update request and
 * returns the resulting symptoms entity.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ConsultDoctorContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.PatientSymptomsEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

public class ConsultDoctorModel(private val manager: IRepositoryManager) : ConsultDoctorContract.Model {
    /**
     * Whether this call creates or updates is decided by the service from the contents of params.
     * This model does not inspect the map.
     */
    override fun createOrUpdateSysmptoms(params: HashMap<String, Any>): Observable<BaseResponse<PatientSymptomsEntity>> {
        return manager.createRetrofitService(CommonService::class.java!!).createOrUpdateSysmptoms(params)
    }

    override fun onDestroy() {

    }
}
