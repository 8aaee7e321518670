/*
 * Pairs a password login request, built from a map of string parameters, with a view that is told
 * of success or failure.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import io.reactivex.Observable
import java.util.HashMap

/**
 *  Password Login Contract
 */
interface LoginPasswordContract {

    interface View: IView {
        /**
         * Both callbacks take nullable arguments, so an implementation must handle a missing
         * message or user record.
         */
        fun loginFailed(message: String?)
        fun loginSuccess(data: UserInfoEntity?)
    }

    interface Model: IModel {
        fun loginByPassword(params: HashMap<String, String>): Observable<BaseResponse<UserInfoEntity>>
    }
}
