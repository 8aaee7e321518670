/*
 * Reads a user's team memberships and updates one benefit within a membership. Both methods get
 * CommonService from the repository manager and return the request Observable without changing it.
 * An update does not reload the membership list here.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.BenefitDetailContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.TeamMemberListEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class BenefitDetailModel(private val manager: IRepositoryManager) : BenefitDetailContract.Model {
    @SuppressLint("CheckResult")
    override fun loadDoctorTeams(userId: Int): Observable<BaseResponse<TeamMemberListEntity>> {
        // The request actually sent is loadTeamMembers, keyed by userId.
        return manager.createRetrofitService(CommonService::class.java).loadTeamMembers(userId)
    }

    @SuppressLint("CheckResult")
    override fun updateBenefits(membershipID: Int, benefitID: Int, params: HashMap<String, String>): Observable<BaseResponse<String>> {
        // Unlike the Any-valued maps in the other models, this parameter map holds only strings.
        // The ids are passed in this order: membership, then benefit.
        return manager.createRetrofitService(CommonService::class.java).updateBenefits(membershipID, benefitID, params)
    }


    override fun onDestroy() {

    }
}
