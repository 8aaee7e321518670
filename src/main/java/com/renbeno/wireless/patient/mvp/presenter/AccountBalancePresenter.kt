/*
 * Fetches the account balance through AccountBalanceModel and reports the outcome to the view. The
 * request runs on the io scheduler and the reply is handled on the Android main thread, so the
 * view callbacks can update UI directly. Transport errors go to the shared RxErrorHandler through
 * ErrorHandleSubscriber. Only replies the server actually sent reach onNext, where the response
 * code picks success or failure.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.AccountBalanceContract
import com.renbeno.wireless.patient.mvp.model.AccountBalanceModel
import com.renbeno.wireless.patient.mvp.model.entity.AccountBalanceEntity
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class AccountBalancePresenter(
    appComponent: AppComponent,
    private val mView: AccountBalanceContract.View
) : BasePresenter<AccountBalanceModel>(appComponent.repositoryManager().createRepository(AccountBalanceModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()
    fun loadAccountBalance() {
        mModel!!.loadAccountBalance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<AccountBalanceEntity?>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<AccountBalanceEntity?>) {
                    // Only the code decides the outcome. On success the data may still be null and
                    // is passed to the view as-is.
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadBalanceSuccess(t.data)
                    } else {
                        mView.loadBalanceFailed(t.message)
                    }
                }
            })
    }
}
