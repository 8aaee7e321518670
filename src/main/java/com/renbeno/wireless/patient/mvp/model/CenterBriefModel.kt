/*
 * Handles moments: it loads them from a parameter map, sets or clears a like on one, and deletes
 * one. Each method gets CommonService from the repository manager and returns the request
 * Observable as is. The model keeps no copy of the loaded moments, so the caller must apply any
 * change after a like or a delete.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.CenterBriefContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ConcernedMomentsEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class CenterBriefModel(private val manager: IRepositoryManager) : CenterBriefContract.Model {
    @SuppressLint("CheckResult")
    override fun deleteMoments(id: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).deleteMoments(id)
    }

    @SuppressLint("CheckResult")
    override fun like(id: Int, like: Boolean): Observable<BaseResponse<Boolean>> {
        // The flag is forwarded unchanged to momentsLike, so both true and false go through this
        // one call.
        return manager.createRetrofitService(CommonService::class.java).momentsLike(id, like)
    }

    @SuppressLint("CheckResult")
    override fun loadMoments(params: HashMap<String, Any>): Observable<BaseResponse<ConcernedMomentsEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadMineMoments(params)
    }

    override fun onDestroy() {

    }
}
