/*
 * Drives the message detail screen by turning each user action into one request on
 * MessageDetailModel and reporting the outcome back to MessageDetailContract.View. Every method
 * follows the same path: the model's observable runs on the IO scheduler, the response is
 * delivered on the Android main thread, and onNext compares the response code with
 * HttpCode.SUCCESS_CODE to pick the view's success or failure callback. Apart from the view, the
 * model supplied through BasePresenter and the shared error handler, the presenter keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MessageDetailContract
import com.renbeno.wireless.patient.mvp.model.MessageDetailModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.MessageDetailDataEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MessageDetailPresenter(appComponent: AppComponent, private val mView: MessageDetailContract.View) : BasePresenter<MessageDetailModel>(appComponent.repositoryManager().createRepository(MessageDetailModel::class.java)) {
    /**
     * Every subscriber below shares this handler. No subscriber overrides onError, so an error
     * raised by the stream itself goes through ErrorHandleSubscriber to this handler rather than
     * to the view. Only a received response with a non-success code reaches the view's failure
     * callbacks.
     */
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * Fetches one message by id. On success the whole data payload goes to the view. Otherwise the
     * server's message text is passed to loadDetailFailed.
     */
    fun loadMessageDetail(id: Int) {
        mModel.loadMessageDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<MessageDetailDataEntity>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<MessageDetailDataEntity>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.loadDetailSuccess(t.data)
                } else {
                    mView.loadDetailFailed(t.message)
                }
            }
        })
    }

    fun cancelOrder(orderNumber: Long) {
        mModel.cancelOrder(orderNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.cancelSuccess()
                } else {
                    mView.cancelFailed(t.message)
                }
            }
        })
    }

    /**
     * Reports through the same cancelSuccess and cancelFailed callbacks as cancelOrder, so the
     * view handles a refund result and a cancel result with one pair of methods.
     */
    fun refundOrder(orderNumber: Long) {
        mModel.refundOrder(orderNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.cancelSuccess()
                } else {
                    mView.cancelFailed(t.message)
                }
            }
        })
    }

    /**
     * The action string is forwarded unchanged to the model's opreateTeam. Its allowed values are
     * left to the model and server and are not checked here.
     */
    fun operateTeam(id: Long, action: String) {
        mModel.opreateTeam(id, action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.operateSuccess()
                } else {
                    mView.operateFailed(t.message)
                }
            }
        })
    }

    /**
     * Unlike the other team operations, a success hands the response's string data to
     * onAcceptTeamUsageRecord instead of calling operateSuccess. Failures still go to the shared
     * operateFailed.
     */
    fun acceptTeamUsageRecord(serviceMemberId: Int) {
        mModel.acceptTeamUsageRecord(serviceMemberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.onAcceptTeamUsageRecord(t.data)
                } else {
                    mView.operateFailed(t.message)
                }
            }
        })
    }

    fun rejectTeamUsageRecord(serviceMemberId: Int) {
        mModel.rejectTeamUsageRecord(serviceMemberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.operateSuccess()
                } else {
                    mView.operateFailed(t.message)
                }
            }
        })
    }

    /**
     * Approval and denial call the same model method and differ only in the fixed status string:
     * "approved" here and "deny" in denyJoinedMineTeam. Both report through operateSuccess and
     * operateFailed.
     */
    fun approvedJoinedMineTeam(applicationFormId: Long) {
        mModel.operateJoinedMineTeam(applicationFormId, "approved").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.operateSuccess()
                } else {
                    mView.operateFailed(t.message)
                }
            }
        })
    }

    fun denyJoinedMineTeam(applicationFormId: Long) {
        mModel.operateJoinedMineTeam(applicationFormId, "deny").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
            override fun onNext(t: BaseResponse<String>) {
                if (t.code == HttpCode.SUCCESS_CODE) {
                    mView.operateSuccess()
                } else {
                    mView.operateFailed(t.message)
                }
            }
        })
    }

}
