/*
 * Cancels the signed-in user's account through LogOutAccountModel and reports the result to the
 * LogOutAccountContract view. The request runs on an io thread and the reply is read on the main
 * thread. Stream errors go to the ErrorHandleSubscriber backed by rxErrorHandler and produce no
 * view callback.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.LogOutAccountContract
import com.renbeno.wireless.patient.mvp.model.LogOutAccountModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class LogOutAccountPresenter(appComponent: AppComponent, private val mView: LogOutAccountContract.View) : BasePresenter<LogOutAccountModel>(appComponent.repositoryManager().createRepository(LogOutAccountModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /** Asks the backend to cancel the signed-in account; on code 20000 the view signs out, else it shows the message. */
    fun logoutAccoutn() {
        // The user id is read from Token when the method is called rather than passed in, so the
        // request targets whichever account Token holds at that moment.
        mModel.logoutAccount(Token.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) mView.logoutAccountSuccess() else mView.showMessage(t.message)
                    }
                })
    }
}
