/*
 * Creates and updates member prices for a membership through CommonService, returning each
 * request's Observable unchanged.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PriceStrategyContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PriceStrategyModel(private var manager: IRepositoryManager) : PriceStrategyContract.Model {

    /**
     * membershipID and priceId together pick the price to change; the body comes from params as
     * given.
     */
    override fun updateMemberPrice(membershipID: Int, priceId: Int, params: HashMap<String, Any>):
            Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .updateMemberPrice(membershipID, priceId, params)
    }

    /**
     * Takes no priceId, unlike updateMemberPrice; only membershipID and params are sent.
     */
    override fun saveMemberPrice(membershipID: Int, params: HashMap<String, Any>):
            Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
                .saveMemberPrice(membershipID, params)
    }

    override fun onDestroy() {

    }
}
