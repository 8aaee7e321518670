/*
 * Asks the server to refund one order and reports the result to the RefundContract view. The call
 * runs on an IO thread and is observed on the main thread. Network errors go only to
 * rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.RefundContract
import com.renbeno.wireless.patient.mvp.model.RefundModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class RefundPresenter(appComponent: AppComponent, private val mView: RefundContract.View) :
    BasePresenter<RefundModel>(appComponent.repositoryManager().createRepository(RefundModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * comment defaults to an empty string but can also be passed as null, and it goes to the model
     * either way. On success the server's message is passed to refundSuccess so the view can show
     * it.
     */
    fun refundOrder(orderNumber: Long, comment: String? = "") {
        mModel.refundOrder(orderNumber, comment).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.refundSuccess(t.message)
                    } else {
                        mView.refundFailed(t.message)
                    }
                }
            })
    }
}
