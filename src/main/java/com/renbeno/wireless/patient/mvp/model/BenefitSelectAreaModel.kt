/*
 * Loads the list of benefit time entries for one doctor id. It gets CommonService from the
 * repository manager and returns the service's Observable. Nothing is cached, so each call starts
 * a fresh request once it is subscribed.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.BenefitSelectAreaContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.BenefitTimeEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class BenefitSelectAreaModel(private val manager: IRepositoryManager) : BenefitSelectAreaContract.Model {
    @SuppressLint("CheckResult")
    override fun loadPatientBenefitTimes(doctorId: Int): Observable<BaseResponse<List<BenefitTimeEntity>>> {
        return manager.createRetrofitService(CommonService::class.java).loadPatientBenefitTimes(doctorId)

    }

    override fun onDestroy() {

    }
}
