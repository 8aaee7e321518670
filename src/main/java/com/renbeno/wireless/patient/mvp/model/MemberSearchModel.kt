/*
 * Serves member search. Searching reuses the my-members list request with the caller's params, and
 * patient marks are updated through the same service. Both calls pass params through unchanged and
 * return unsubscribed Observables.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberSearchContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MemberSearchModel
constructor(private val manager: IRepositoryManager) : MemberSearchContract.Model {

    override fun updatePatientMark(params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.updatePatientMark(params)
    }

    // Search goes through loadMineMembers, so the search terms must travel inside params.
    override fun searchMember(params: HashMap<String, Any>): Observable<BaseResponse<MineMemberDataEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadMineMembers(params)
    }

    override fun onDestroy() {
    }
}
