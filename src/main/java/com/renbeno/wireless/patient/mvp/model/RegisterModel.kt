/*
 * Registration model with two calls on the common service: one sends a verification code and the
 * other checks a code the user entered. Both pass the caller's string map through unchanged and
 * return the response stream without subscribing, so the presenter decides threading and order.
 */
package com.renbeno.wireless.patient.mvp.model

import com.renbeno.wireless.patient.mvp.contract.RegisterContract
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import java.util.HashMap
import me.jessyan.art.mvp.IRepositoryManager

class RegisterModel(private val manager: IRepositoryManager) :
    RegisterContract.Model {
    override fun verifyPhoneCode(params: HashMap<String, String>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .verifyCode(params)
    }

    override fun sendVerifyCode(params: HashMap<String, String>): Observable<BaseResponse<String>> {
        return manager.createRetrofitService(CommonService::class.java)
            .sendVerifyCode(params)
    }

    override fun onDestroy() {
    }
}
