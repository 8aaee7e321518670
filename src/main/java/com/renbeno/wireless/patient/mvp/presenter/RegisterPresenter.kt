/*
 * Drives the phone-verification step of registration. Each public method builds a string map of
 * form fields, passes it to the RegisterModel repository, runs the request on an IO thread and
 * reports back to the view on the main thread. A reply is judged only by comparing its code with
 * HttpCode.SUCCESS_CODE. Errors thrown in the stream go to the app-wide RxErrorHandler instead, so
 * the view's failure callbacks see only replies the server rejected. Neither method depends on the
 * other here, so the caller decides the order of sending and checking a code.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.RegisterContract
import com.renbeno.wireless.patient.mvp.model.RegisterModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class RegisterPresenter(appComponent: AppComponent,
                        private val mView: RegisterContract.View) :
        BasePresenter<RegisterModel>(appComponent.repositoryManager().createRepository(RegisterModel::class.java)) {
    /**
     * Taken from the AppComponent once in init and handed to every subscriber this presenter
     * creates.
     */
    private val rxErrorHandler: RxErrorHandler?

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    fun getVerifyCodeToRegister(mobile: String) {
        var map = HashMap<String, String>()
        map.put("mobile", mobile)
        // verifyPhoneCode sends the same typeCode value, so both requests carry a matching field.
        map.put("typeCode", 2.toString())
        mModel.sendVerifyCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.sendVerifyCodeSuccess()
                        } else {
                            // This failure callback takes no argument, so the server's message is
                            // not passed on, unlike in verifyPhoneCode.
                            mView.sendVerifyCodeFailed()
                        }
                    }
                })
    }


    fun verifyPhoneCode(mobile: String, code: String) {
        var map = HashMap<String, String>()
        map.put("mobile", mobile)
        map.put("code", code)
        map.put("typeCode", 2.toString())
        mModel.verifyPhoneCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.verifyPhoneCodeSuccess()
                        } else {
                            // The server's message is passed so the view can show why the code was
                            // refused.
                            mView.verifyPhoneCodeFailed(t.message)
                        }
                    }
                })
    }
}
