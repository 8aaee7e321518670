/*
 * Requests a verification code for a mobile number and submits a withdrawal, reporting each result
 * to the PhoneVerificationContract view. Both calls run on an IO thread and are observed on the
 * main thread. Both treat only HttpCode.SUCCESS_CODE as success. Network errors reach
 * rxErrorHandler alone, since neither subscriber overrides onError.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.PhoneVerificationContract
import com.renbeno.wireless.patient.mvp.model.PhoneVerificationModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PhoneVerificationPresenter(appComponent: AppComponent, private val mView: PhoneVerificationContract.View) :
    BasePresenter<PhoneVerificationModel>(appComponent.repositoryManager().createRepository(PhoneVerificationModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun sendVerifyCode(mobile: String) {
        val map = HashMap<String, String>()
        map["mobile"] = mobile
        // typeCode is sent as a string alongside the number, in a map built fresh on each call.
        map["typeCode"] = 5.toString()
        mModel.sendVerifyCode(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.sendVerifyCodeSuccess()
                    } else {
                        mView.sendVerifyCodeFailed(t.message)
                    }
                }
            })
    }

    /**
     * The params map goes to the model as given. On success the server's message is forwarded to
     * withDrawSuccess as well, so the view can show text in both outcomes.
     */
    fun withDraw(params: HashMap<String, Any>) {
        mModel.withDraws(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.withDrawSuccess(t.message)
                    } else {
                        mView.withDrawFailed(t.message)
                    }
                }
            })
    }
}
