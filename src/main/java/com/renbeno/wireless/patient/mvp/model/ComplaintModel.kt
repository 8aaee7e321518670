/*
 * Provides the complaint screen with the list of complaint types through a CommonService obtained
 * on each call. The model holds no state of its own.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.ComplaintContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class ComplaintModel(private val manager: IRepositoryManager) : ComplaintContract.Model {
    /**
     * Takes no arguments. The whole list arrives wrapped in one BaseResponse, so an empty list is
     * passed through as is.
     */
    override fun loadComplaintTypes(): Observable<BaseResponse<List<ComplaintEntity>>> = manager.createRetrofitService(CommonService::class.java!!).loadComplaintTypes()

    override fun onDestroy() {

    }
}
