/*
 * Provides two list queries, one for doctor orders and one for patient orders, both returning
 * BaseData-wrapped lists of OrderEntity straight from CommonService.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.OrderListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseData
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderEntity

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class OrderListModel(private val manager: IRepositoryManager) : OrderListContract.Model {

    /**
     * The caller builds params, so any paging and filter keys are its responsibility; this method
     * adds nothing to the map.
     */
    override fun loadDoctorOrder(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<OrderEntity>>>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadDoctorOrders(params)
    }

    /**
     * Same request shape as loadDoctorOrder, routed to loadPatientOrders instead.
     */
    override fun loadPatientOrder(params: HashMap<String, Any>): Observable<BaseResponse<BaseData<List<OrderEntity>>>> {
        return manager.createRetrofitService(CommonService::class.java)
                .loadPatientOrders(params)
    }

    override fun onDestroy() {

    }
}
