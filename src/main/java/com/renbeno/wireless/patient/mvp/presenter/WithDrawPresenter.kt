/*
 * Handles withdrawal account setup: it fetches an Alipay auth token, binds a pay account for the
 * current user, and sends a WeChat code, each through WithDrawModel on an IO thread with results
 * delivered on the main thread. The two BaseResponse calls report success only when the code
 * equals HttpCode.SUCCESS_CODE and otherwise pass the server message to the view. Thrown errors go
 * to the shared RxErrorHandler. The methods keep no state between calls.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.WithDrawContract
import com.renbeno.wireless.patient.mvp.model.WithDrawModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.utils.Token
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * Description: 提现presenter
 */
class WithDrawPresenter(appComponent: AppComponent,private val mView : WithDrawContract.View) :
    BasePresenter<WithDrawModel>(appComponent.repositoryManager().createRepository(WithDrawModel::class.java)){

    private val rxErrorHandler : RxErrorHandler? = appComponent.rxErrorHandler()

    fun loadAlipayAuthToken(){
        mModel.loadAlipayAuthToken().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code ==HttpCode.SUCCESS_CODE)
                        mView.loadAuthTokenSuccess(t.data)
                    else
                        mView.loadAuthTokenFailed(t.message)
                }
            })
    }

    fun bindFsAccount(payChannel: String , account : String){
        // The user id is read from Token.userId at call time rather than passed in by the caller,
        // so it must be set before binding.
        mModel.bindFsAccount(Token.userId,payChannel,account)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE)
                        mView.bindSuccess(t.data)
                    else
                        mView.bindFailed(t.message)
                }
            })
    }

    /**
     * Receives a raw String rather than a BaseResponse and ignores each value; only errors come
     * through, via the shared handler.
     */
    fun testWx(code :String){
        mModel.testWx(code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<String>(rxErrorHandler){
                override fun onNext(t: String) {
                    // the response is not used
                }
            })
    }
}
