/*
 * Supports buying an outpatient service with two independent requests: loading a user's brief
 * info, and creating an order whose result carries payment data. Each call gets CommonService from
 * the repository manager and returns the request Observable, so the presenter decides the order of
 * the calls.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.BuyOutPatientContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

class BuyOutPatientModel(private val manager: IRepositoryManager) : BuyOutPatientContract.Model {

    @SuppressLint("CheckResult")
    override fun createOrder(params: HashMap<String, Any>): Observable<BaseResponse<OrderPayDataEntity>> {
        // The order parameters are passed to createOrders unchanged.
        return manager.createRetrofitService(CommonService::class.java).createOrders(params)
    }

    @SuppressLint("CheckResult")
    override fun loadSimpleInfo(userId: Int): Observable<BaseResponse<SimpleInfoEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadUserSimpleInfo(userId)
    }

    override fun onDestroy() {

    }
}
