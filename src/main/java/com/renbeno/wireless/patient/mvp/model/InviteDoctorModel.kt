/*
 * One call lists the team members and another invites a doctor by user id. Both go through the
 * common service, resolved from the repository manager on each call.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.InviteDoctorContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorMemberDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class InviteDoctorModel(private val manager: IRepositoryManager) : InviteDoctorContract.Model
{
    // Takes no arguments and calls loadAllTeamMembers, so the service decides the scope of the
    // list, not this model.
    override fun loadDoctorTeamMembers(): Observable<BaseResponse<DoctorMemberDataEntity>>
    {
        return manager.createRetrofitService(CommonService::class.java).loadAllTeamMembers()
    }

    override fun inviteTeamMembers(inviteeUid: Int): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).inviteTeamMembers(inviteeUid)
    }

    override fun onDestroy()
    {

    }

}
