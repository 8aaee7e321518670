/*
 * Gives the member detail screen two backend calls, one to change a membership's sale state and
 * one to read its detail. Each is a direct pass-through to CommonService, obtained from the
 * injected repository manager. The returned Observables are not subscribed or transformed here, so
 * the presenter controls when the requests run.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class MemberDetailModel constructor(private var manager: IRepositoryManager) : MemberDetailContract.Model {
    override fun saleOrShelvesMember(memberShipId: Int, action: String): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.saveOrShelvesMemberShip(memberShipId, action)
    }

    override fun checkMemberDetail(memberShipId: Int, action: String): Observable<BaseResponse<MemberEquityEntity>> {

        val service = manager.createRetrofitService(CommonService::class.java)
        return service.checkMemberDetail(memberShipId, action)
    }

    /**
     * Nothing to release.
     */
    override fun onDestroy() {

    }
}
