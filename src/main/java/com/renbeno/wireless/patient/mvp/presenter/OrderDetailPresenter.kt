/*
 * Loads one order's details by its numeric order number and hands them to the OrderDetailContract
 * view. The request runs on an IO thread, and its result is observed on the main thread. A
 * HttpCode.SUCCESS_CODE response passes its data to loadOrderDetailSuccess; any other code passes
 * the server's message to loadOrderDetailFailed.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.OrderDetailContract
import com.renbeno.wireless.patient.mvp.model.OrderDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OrderDetailEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OrderDetailPresenter(appComponent: AppComponent, private val mView: OrderDetailContract.View)
    : BasePresenter<OrderDetailModel>(appComponent.repositoryManager().createRepository(OrderDetailModel::class.java)) {

    /**
     * ErrorHandleSubscriber routes thrown failures, such as a lost connection, to this handler, so
     * in that case the view receives neither callback.
     */
    private val rxErrorHandler = appComponent.rxErrorHandler()

    fun loadOrderDetail(orderNumber: Long) {
        mModel.loadOrderDetail(orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<OrderDetailEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<OrderDetailEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadOrderDetailSuccess(t.data)
                    } else {
                        mView.loadOrderDetailFailed(t.message)
                    }
                }
            })
    }
}
