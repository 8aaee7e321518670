/*
 * Drives an order confirmation screen: it loads a message's details and lets the user accept or
 * reject an order by its number. Each method sends one OrderConfirmModel request on an IO thread
 * and delivers the response on the main thread to the OrderConfirmActivity held in mView. Response
 * codes other than HttpCode.SUCCESS_CODE go to the matching failure method along with the server's
 * message. Thrown errors go to rxErrorHandler instead.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.OrderConfirmModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderConfirmActivity
import com.renbeno.wireless.patient.utils.loge

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OrderConfirmPresenter(appComponent: AppComponent, private val mView: OrderConfirmActivity)
    : BasePresenter<OrderConfirmModel>(appComponent.repositoryManager().createRepository(OrderConfirmModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()


    fun loadMessageDetail(messageId: Int) {
        mModel.loadMessageDetail(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<MessageDetailDataEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<MessageDetailDataEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadDetailSuccess(t.data)
                    } else {
                        mView.loadDetailFailed(t.message)
                    }
                }

                // super.onError must run first so rxErrorHandler still processes the failure. The
                // added line only writes the throwable's message to the log, and the view is not
                // told.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    "错误${t.message}".loge()
                }
            })
    }

    /**
     * Accepting and rejecting share one shape: the server's String payload is ignored, and only
     * the response code decides between the success and failure callbacks.
     */
    fun acceptOrder(orderNum: String) {
        mModel.acceptOrder(orderNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.acceptSuccess()
                    } else {
                        mView.acceptFailed(t.message)
                    }
                }

            })
    }

    fun rejectOrder(orderNum: String) {
        mModel.rejectOrder(orderNum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.rejectSuccess()
                    } else {
                        mView.rejectFailed(t.message)
                    }
                }

            })
    }
}
