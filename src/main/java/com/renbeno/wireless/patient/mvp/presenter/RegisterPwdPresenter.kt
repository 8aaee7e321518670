/*
 * Submits the final registration form. register passes the caller-built parameter map unchanged to
 * RegisterPwdModel, runs it on an IO thread and hands the result to RegisterPwdActivity on the
 * main thread. This presenter takes the activity itself rather than a contract interface. Success
 * is decided by the response code alone, and errors in the stream go to the shared RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.RegisterPwdModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.ui.activity.RegisterPwdActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class RegisterPwdPresenter(appComponent: AppComponent, private val mView: RegisterPwdActivity) :
        BasePresenter<RegisterPwdModel>(appComponent.repositoryManager().createRepository(RegisterPwdModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler?

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    /**
     * The caller builds the whole map, so field names and values are not checked or added here.
     */
    internal fun register(params: HashMap<String, Any>) {
        mModel.register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserInfoEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<UserInfoEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // The user entity in the response body is passed on as received, and
                            // the message field is used only on the failure branch.
                            mView.registerSuccess(t.data)
                        } else {
                            mView.registerFailed(t.message)
                        }
                    }
                })
    }
}
