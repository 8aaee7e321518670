/*
 * Supplies the account balance by getting the CommonService Retrofit interface from the repository
 * manager and handing back its balance request. The manager is the only state this model holds.
 */
package com.renbeno.wireless.patient.mvp.model

import android.annotation.SuppressLint

import com.renbeno.wireless.patient.mvp.contract.AccountBalanceContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.AccountBalanceEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

/**
 * 账户余额
 */
class AccountBalanceModel(private val manager: IRepositoryManager) : AccountBalanceContract.Model {

    @SuppressLint("CheckResult")
    override fun loadAccountBalance(): Observable<BaseResponse<AccountBalanceEntity>> {
        // No request is sent until the caller subscribes to the returned Observable.
        return manager.createRetrofitService(CommonService::class.java).loadAccountBalance()
    }


    override fun onDestroy() {

    }
}
