/*
 * Supports the doctor-team application screen with two read requests: the benefits tied to an
 * order number, and the team's usage records. Each call gets CommonService from the repository
 * manager and returns its Observable directly. There is no caching and no state besides the
 * manager.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.ApplyDoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.TeamMemberBenefitEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 申请医生团队
 */
class ApplyDoctorTeamModel(private val manager: IRepositoryManager) : ApplyDoctorTeamContract.Model {
    @SuppressLint("CheckResult")
    override fun loadDoctorTeamBenefits(orderNumber: Long): Observable<BaseResponse<TeamMemberBenefitEntity>> {
        // The second argument is always false here, so callers cannot choose it through this
        // method.
        return manager.createRetrofitService(CommonService::class.java).viewDoctorTeamBenefit(orderNumber, false)
    }

    @SuppressLint("CheckResult")
    override fun doctorTeamUsageRecords(params: HashMap<String, Any>): Observable<BaseResponse<EMChatOneToOneEntity>> {
        return manager.createRetrofitService(CommonService::class.java).doctorTeamUsageRecords(params)
    }


    override fun onDestroy() {

    }
}
