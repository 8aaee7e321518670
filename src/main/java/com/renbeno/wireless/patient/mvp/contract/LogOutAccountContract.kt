/*
 * Declares one request that takes an integer id and one success callback; there is no failure
 * callback, so this contract gives the view no way to learn of an error.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.Observable

interface LogOutAccountContract {

    interface View: IView {
        //注销成功
        fun logoutAccountSuccess()
    }

    interface Model: IModel {
        //注销账号
        fun logoutAccount(id: Int): Observable<BaseResponse<String>>
    }
}
