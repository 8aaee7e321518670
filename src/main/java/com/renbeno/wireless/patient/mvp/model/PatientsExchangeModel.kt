/*
 * Drives the patient exchange screen: a paged list of recommended patients plus follow and
 * unfollow toggles, each a direct pass-through to CommonService.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PatientsExchangeContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PatientsExchangeModel(private val manager: IRepositoryManager) : PatientsExchangeContract.Model {

    /**
     * Uses the one-argument follow, without the channel that PatientCenterModel sends.
     */
    override fun follow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).follow(followUserId)
    }

    override fun unFollow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).unFollow(followUserId)
    }

    /**
     * page and pageSize go straight to recommendPatients; no bounds are checked here, so the
     * caller must supply valid values.
     */
    override fun loadPatientsExchange(page: Int, pageSize: Int): Observable<BaseResponse<RecommendPatientsEntity>> {
        return manager.createRetrofitService(CommonService::class.java).recommendPatients(page, pageSize)
    }

    override fun onDestroy() {

    }
}
