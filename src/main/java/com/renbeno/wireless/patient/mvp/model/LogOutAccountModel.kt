/*
 * Cancels an account by sending the user id to the common service's logoutAccount. It returns the
 * Observable unchanged, leaving subscription and error handling to the caller.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.LogOutAccountContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

/**
 * Desc: 注销账号
 */
class LogOutAccountModel(private val manager: IRepositoryManager) : LogOutAccountContract.Model
{
    // The id is forwarded without any check in this model.
    override fun logoutAccount(id: Int): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).logoutAccount(id)
    }

    // Nothing is cached here, so onDestroy stays empty.
    override fun onDestroy()
    {

    }
}
