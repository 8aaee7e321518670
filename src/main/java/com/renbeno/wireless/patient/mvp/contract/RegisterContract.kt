/*
 * Checks a phone number in two steps: the Model sends a verification code and then verifies it.
 * Each step takes a string map and returns an Observable string response.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable
import java.util.HashMap

/**
 *注册contact
 */
interface RegisterContract {
    /**
     * Each Model call has a success and a failure callback here; only the verify failure carries a
     * message.
     */
    interface View : IView{
        fun sendVerifyCodeSuccess()
        fun sendVerifyCodeFailed()
        fun verifyPhoneCodeSuccess()
        fun verifyPhoneCodeFailed(message:String)
    }

    interface Model : IModel {
        fun sendVerifyCode(params: HashMap<String,String>):Observable<BaseResponse<String>>
        fun verifyPhoneCode(params: HashMap<String,String>):Observable<BaseResponse<String>>
    }
}
