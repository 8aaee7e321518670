/*
 * Fetches account log entries for the breakdown screen. It forwards a parameter map built by the
 * caller to CommonService, which it gets from the repository manager on each call. No state is
 * kept besides the manager.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.AccountBreakDownContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.FsAccountEntity

import io.reactivex.Observable

import java.util.HashMap

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 账户明细
 */
class AccountBreakDownModel(private val manager: IRepositoryManager) : AccountBreakDownContract.Model {
    @SuppressLint("CheckResult")
    override fun fsAccountLogs(params: HashMap<String, Any>): Observable<BaseResponse<FsAccountEntity>> {
        // The map is passed through unchanged, so the caller decides which keys it carries.
        return manager.createRetrofitService(CommonService::class.java).fsAccountLogs(params)
    }

    override fun onDestroy() {

    }
}
