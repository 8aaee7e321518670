/*
 * Sends a password change request through ChangePasswordModel on an IO thread and reports the
 * outcome to the view on the main thread. A response whose code equals HttpCode.SUCCESS_CODE
 * triggers changeSuccess. Any other code passes the server message to changeFailed. Errors raised
 * in the stream go to the shared RxErrorHandler instead of the view.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ChangePasswordContract
import com.renbeno.wireless.patient.mvp.model.ChangePasswordModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class ChangePasswordPresenter(appComponent: AppComponent,
                              private val mView: ChangePasswordContract.View
) : BasePresenter<ChangePasswordModel>(appComponent.repositoryManager().createRepository(ChangePasswordModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun changePassword(params:HashMap<String,Any>){
        // The user id is read from Token at call time and sent next to the caller's params map, so
        // params itself does not have to carry it.
        mModel.changeUserPassword(Token.getUserId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        // No data is read from a successful response; only the code decides which
                        // view callback runs.
                        if(t.code == HttpCode.SUCCESS_CODE){
                            mView.changeSuccess()
                        }else{
                            mView.changeFailed(t.message)
                        }
                    }
                })
    }

}
