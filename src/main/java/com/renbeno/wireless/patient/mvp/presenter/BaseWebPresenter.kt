/*
 * Serves a web view screen with two network actions. refreshToken sends the stored refresh token
 * and hands the outcome to the view. pushCount reports a task id in the background with no reply.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.contract.BaseWebContract
import com.renbeno.wireless.patient.mvp.model.BaseWebModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class BaseWebPresenter(appComponent: AppComponent, private val mView: BaseWebContract.View) : BasePresenter<BaseWebModel>(appComponent.repositoryManager().createRepository(BaseWebModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun refreshToken() {
        mModel.refreshToken(CurrentUser.refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // Any success-coded response is passed on, even one with a null data
                            // payload; stream errors reach only rxErrorHandler because onError is
                            // not overridden, so the view gets neither callback then.
                            mView.refreshSuccess(t.data)
                        } else {
                            mView.refreshFailed(t.message)
                        }
                    }
                })
    }

    fun pushCount(taskId: String) {
        // Launched in GlobalScope, the call is not tied to the presenter's lifetime, and its
        // outcome is never sent to the view.
        GlobalScope.launch(Dispatchers.IO) {
            mModel.pushCount(taskId)
        }

    }

}
