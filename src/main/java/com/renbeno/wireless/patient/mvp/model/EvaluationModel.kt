/*
 * Submits a visit review by passing the caller's field map to the common service and returning its
 * Observable as is.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.EvaluationContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 点评就诊结果
 */
class EvaluationModel(private val manager: IRepositoryManager) : EvaluationContract.Model
{
    // The method here is reviewsOrder, but the service method it calls is reviewsOrders; the map
    // passes through without checks.
    override fun reviewsOrder(params: HashMap<String, Any>): Observable<BaseResponse<String>>
    {
        return manager.createRetrofitService(CommonService::class.java).reviewsOrders(params)
    }

    override fun onDestroy()
    {

    }

}
