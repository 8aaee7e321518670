/*
 * Declares the contract for loading an account balance: the model returns an RxJava Observable of
 * a wrapped response, and the view receives the result or a failure message.
 */
package com.renbeno.wireless.patient.mvp.contract

import com.renbeno.ui.base.IModel
import com.renbeno.ui.base.IView
import com.renbeno.wireless.patient.mvp.model.entity.AccountBalanceEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.Observable

interface AccountBalanceContract {
    interface Model : IModel {
        fun loadAccountBalance(): Observable<BaseResponse<AccountBalanceEntity>>
    }

    interface View : IView {
        /**
         * Nullable, so a success may carry no entity.
         */
        fun loadBalanceSuccess(data: AccountBalanceEntity?)

        fun loadBalanceFailed(message: String)

    }
}
