/*
 * Defines a contract for sending a verification code and for submitting a withdrawal. Both
 * requests are built from parameter maps and return RxJava Observables of BaseResponse with String
 * data.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

interface PhoneVerificationContract {

    interface View : IView {

        fun sendVerifyCodeSuccess()

        fun sendVerifyCodeFailed(message: String)

        fun withDrawSuccess(data: String)

        fun withDrawFailed(message: String)

    }

    interface Model : IModel {

        fun sendVerifyCode(params: HashMap<String, String>): Observable<BaseResponse<String>>

        fun withDraws(params: HashMap<String, Any>): Observable<BaseResponse<String>>

    }

}
