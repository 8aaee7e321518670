/*
 * Loads the list of ratings for one user id. It gets CommonService from the repository manager and
 * returns the service's Observable, passing on whatever list the request yields. The model holds
 * no state besides the manager, so each subscription fetches the ratings again.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.CenterRateContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class CenterRateModel(private val manager: IRepositoryManager) : CenterRateContract.Model {
    @SuppressLint("CheckResult")
    override fun loadDoctorAllRating(userId: Int): Observable<BaseResponse<List<RatingDataEntity>>> {
        return manager.createRetrofitService(CommonService::class.java).loadDoctorAllRating(userId)
    }

    override fun onDestroy() {

    }

}
