/*
 * Sends a doctor's vote for a patient by forwarding the caller's params map to CommonService and
 * returning the unsubscribed Observable; the model keeps no state.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.MemberVoteContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class MemberVoteModel
constructor(private val manager: IRepositoryManager) : MemberVoteContract.Model {

    override fun doctorVoteToPatient(params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        val service = manager.createRetrofitService(CommonService::class.java)
        return service.doctorVoteToPatient(params)
    }

    // Nothing to release, since no subscription is held.
    override fun onDestroy() {

    }
}
