/*
 * Handles actions on an outpatient order's detail screen. It accepts or rejects an order by its
 * string number, opens a one-to-one chat, and refunds or ends the order's use by its numeric
 * number. Every method follows the same path: one OutPatientOrderDetailModel call runs on an IO
 * thread, is observed on the main thread, and is split on HttpCode.SUCCESS_CODE into a success or
 * failure callback on the OutPatientOrderDetailContract view. Thrown errors bypass the view and go
 * to rxErrorHandler. The presenter keeps no state between calls beyond the view, the model and the
 * handler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.OutPatientOrderDetailContract
import com.renbeno.wireless.patient.mvp.model.OutPatientOrderDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OutPatientOrderDetailPresenter(appComponent: AppComponent, private val mView: OutPatientOrderDetailContract.View)
    : BasePresenter<OutPatientOrderDetailModel>(appComponent.repositoryManager().createRepository(OutPatientOrderDetailModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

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

    /**
     * The subscriber captures targetUserId and passes it back with the chat data, so the view
     * knows which user the new chat belongs to without storing it beforehand.
     */
    fun createOneChat(targetUserId: Int) {
        mModel.createOneToOneChat(targetUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.createChatSuccess(t.data, targetUserId)
                    } else {
                        mView.createChatFailed(t.message)
                    }
                }

            })
    }

    /**
     * On success, refundSuccess receives the server's message rather than its String data, so the
     * view can show the server's wording.
     */
    fun refundOrderByDoctor(orderNum: Long) {
        mModel.refundOrderByDoctor(orderNum)
            .subscribeOn(Schedulers.io())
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

    /**
     * Takes the same numeric order number as refundOrderByDoctor and reports through the same pair
     * of view callbacks, each of which receives the server's message.
     */
    fun endOutPatientUsed(orderNum: Long) {
        mModel.endOutPatientUsed(orderNum)
            .subscribeOn(Schedulers.io())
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
