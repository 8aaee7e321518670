/*
 * Lists a team's doctors and toggles follow state for the doctor team screen. It uses the same
 * service calls as DoctorCenterModel, except that follow always sends channel 0.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.DoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

public class DoctorTeamModel(private val manager: IRepositoryManager) : DoctorTeamContract.Model {
    /**
     * The contract name loadDoctorTeams maps to the service's loadTeamMembersByPatient.
     */
    override fun loadDoctorTeams(userId: Int): Observable<BaseResponse<List<MemberDetailDataEntity.TeamMembersBean>>> {
        return manager.createRetrofitService(CommonService::class.java!!).loadTeamMembersByPatient(userId)
    }

    override fun follow(followUserId: Int): Observable<BaseResponse<String>> {
        // The channel is fixed at 0, as in DoctorDetailModel.
        return manager.createRetrofitService(CommonService::class.java!!).follow(followUserId, 0)
    }

    override fun unFollow(followUserId: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java!!).unFollow(followUserId)
    }

    override fun onDestroy() {

    }
}
