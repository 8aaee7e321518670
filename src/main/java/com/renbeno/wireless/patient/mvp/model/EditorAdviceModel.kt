/*
 * Sends a doctor's suggestion as a field map to the common service and returns the service's
 * Observable untouched, for the caller to subscribe to.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.EditorAdviceContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 医生建议
 */
class EditorAdviceModel(private val manager: IRepositoryManager) : EditorAdviceContract.Model
{
    override fun saveDoctorSuggest(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).saveDoctorSuggest(params)
    }

    // The model keeps only the manager, so there is nothing to release here.
    override fun onDestroy()
    {

    }

}
