/*
 * Loads the teams for one doctor, identified by doctorUid, with a single CommonService call whose
 * Observable is returned without subscription or mapping.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MineTeamContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class MineTeamModel
constructor(private val manager: IRepositoryManager) : MineTeamContract.Model {

    override fun loadDoctorTeams(doctorUid: Int): Observable<BaseResponse<DoctorTeamEntity>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.loadDoctorTeams(doctorUid)
    }

    // Empty because the model keeps nothing that outlives a request.
    override fun onDestroy() {

    }
}
