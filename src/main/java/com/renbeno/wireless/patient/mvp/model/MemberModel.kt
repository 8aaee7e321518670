/*
 * Fetches the outpatient list for the member screen; the params the caller builds go straight to
 * CommonService, and the Observable comes back as is.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MemberModel constructor(private val manager: IRepositoryManager) : MemberContract.Model {

    override fun loadOutPatientList(params: HashMap<String, Any>): Observable<BaseResponse<OutPatientDataEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadOutPatientList(params)
    }

    /**
     * Empty because the model owns no subscriptions or resources.
     */
    override fun onDestroy() {

    }

}
