/*
 * Supplies balance transaction lists through two requests, account logs and withdrawal history,
 * which share the same result type, FsAccountEntity. Each request gets CommonService from the
 * repository manager and forwards the caller's parameter map unchanged, so both results arrive in
 * the same wrapped shape.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.BalanceListContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 账户余额交易明细
 */
class BalanceListModel(private val manager: IRepositoryManager) : BalanceListContract.Model {
    @SuppressLint("CheckResult")
    override fun fsAccountLogs(params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>> {
        // Makes the same service call as AccountBreakDownModel.fsAccountLogs.
        return manager.createRetrofitService(CommonService::class.java).fsAccountLogs(params)
    }

    @SuppressLint("CheckResult")
    override fun loadUserWithDrawHistory(params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>> {
        return manager.createRetrofitService(CommonService::class.java).loadUserWithDrawHistory(params)
    }


    override fun onDestroy() {

    }

}
