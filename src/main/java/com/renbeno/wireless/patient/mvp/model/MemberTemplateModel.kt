/*
 * Handles membership benefit templates. It reads the benefits already attached to a membership and
 * binds a set of benefit ids to it, both through CommonService. Results come back as Observables
 * that the presenter subscribes to.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberTemplateContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class MemberTemplateModel
constructor(private var manager: IRepositoryManager) : MemberTemplateContract.Model {
    // binefitIds is a single String, so the caller joins multiple ids into it before this call.
    override fun bindMemberBenefits(memberShipId: Int, binefitIds: String): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.bindMemberBenefits(memberShipId, binefitIds)
    }

    /**
     * 获得已添加的权益
     */
    override fun getMemberBenefits(memberShipId: Int): Observable<BaseResponse<List<MemberEquityEntity.PremiumBenefitListBean>>> {

        val service = manager.createRetrofitService(CommonService::class.java)
        return service.getMemberBenefits(memberShipId)
    }

    override fun onDestroy() {

    }
}
