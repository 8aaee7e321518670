/*
 * Submits a review for an order and reports the result to the EvaluationContract view. The model
 * call runs on the IO scheduler and the reply is handled on the main thread. HttpCode.SUCCESS_CODE
 * leads to reviewsSuccess, and any other code leads to reviewsFailed with the server's message.
 * Exceptions go to rxErrorHandler instead.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.EvaluationContract
import com.renbeno.wireless.patient.mvp.model.EvaluationModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class EvaluationPresenter(appComponent: AppComponent, private val mView: EvaluationContract.View) :
        BasePresenter<EvaluationModel>(appComponent.repositoryManager().createRepository(EvaluationModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * params pass unchanged to the model's reviewsOrder. Only the reply's code and message are
     * read, so the view gets no data back on success.
     */
    fun reviewsOrders(params: HashMap<String, Any>) {
        mModel.reviewsOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.reviewsSuccess()
                        } else {
                            mView.reviewsFailed(t.message)
                        }
                    }
                })
    }
}
