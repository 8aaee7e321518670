/*
 * Sends a verification code and submits a withdrawal, each through CommonService. The model does
 * not link the two, so any required order between them is up to the presenter.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.PhoneVerificationContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import me.jessyan.art.mvp.IRepositoryManager

class PhoneVerificationModel(private val manager: IRepositoryManager) : PhoneVerificationContract.Model {

    override fun withDraws(params: HashMap<String, Any>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).withDraws(params)
    }

    /**
     * sendVerifyCode takes String-valued params, while withDraws accepts Any values.
     */
    override fun sendVerifyCode(params: HashMap<String, String>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java).sendVerifyCode(params)
    }

    override fun onDestroy() {

    }
}
