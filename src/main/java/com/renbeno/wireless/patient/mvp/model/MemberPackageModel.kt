/*
 * Backs the membership package list with four CommonService calls: listing, creating, deleting and
 * changing sale state. Each call gets the service from the repository manager when invoked and
 * returns its Observable without mapping, so errors and the response wrapper reach the presenter
 * unchanged. No state is kept between calls.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberPackageContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.model.entity.MemberShipsEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MemberPackageModel constructor(private val manager: IRepositoryManager) : MemberPackageContract.Model {
    override fun saleOrShelvesMember(memberShipId: Int, action: String): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.saveOrShelvesMemberShip(memberShipId, action)
    }

    override fun createMemberData(membershipType: String): Observable<BaseResponse<MemberEquityEntity>> {

        val service = manager.createRetrofitService(CommonService::class.java)
        return service.createMemberShips(membershipType)
    }

    /**
     * ids is a single String, not a list, so the caller must join several membership ids into it
     * before calling.
     */
    override fun deleteMemberShips(ids: String): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.deleteMemberShips(ids)
    }

    override fun getMemberShips(params: HashMap<String, Any>): Observable<BaseResponse<MemberShipsEntity>> {

        val service = manager.createRetrofitService(CommonService::class.java)
        return service.getMemberShipsHistory(params)
    }

    override fun onDestroy() {

    }
}
