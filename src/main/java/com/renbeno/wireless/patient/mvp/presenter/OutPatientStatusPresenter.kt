/*
 * Sends outpatient order requests through OutPatientStatusModel and turns each reply into a call
 * on the OutPatientStatusContract.View. Every method follows one pattern. The model's observable
 * runs on the RxJava io scheduler, its result is delivered on the Android main thread so the view
 * can update widgets, and an ErrorHandleSubscriber built on the shared rxErrorHandler receives it.
 * A reply whose code equals HttpCode.SUCCESS_CODE goes to the view's success method, and any other
 * code passes its message to the failure method. Nothing is stored between calls, so several
 * requests may be in flight at once and their callbacks arrive in completion order.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.OutPatientStatusContract
import com.renbeno.wireless.patient.mvp.model.OutPatientStatusModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.EMChatOneToOneEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientDataEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OutPatientStatusPresenter(appComponent: AppComponent, private val mView: OutPatientStatusContract.View)
    : BasePresenter<OutPatientStatusModel>(appComponent.repositoryManager().createRepository(OutPatientStatusModel::class.java)) {
    /**
     * Shared by every subscriber below; errors thrown by a request are passed here by
     * ErrorHandleSubscriber, and they reach the view only where a method also overrides onError.
     */
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * Asks for one page of orders with the given status string; for example, page 3 is sent as
     * page=3 together with a fixed pageSize of 10.
     */
    fun loadOutPatientData(status: String, page: Int) {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["pageSize"] = 10//默认10个
        hashMap["strStatus"] = status
        mModel.loadOutPatientList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :ErrorHandleSubscriber<BaseResponse<OutPatientDataEntity>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<OutPatientDataEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            // A successful reply whose list is null reaches neither view callback,
                            // so the view keeps whatever it already shows.
                            if (t.data.list != null)
                                mView.loadOutPatientSuccess(t.data)
                        }else{
                            mView.loadOutPatientFailed(t.message)
                        }
                    }

                    // Unlike the other requests here, a thrown error is both handed to
                    // rxErrorHandler by super.onError and reported to the view; a null message
                    // becomes an empty string, so the view always gets non-null text.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mView.loadOutPatientFailed(t.message ?: "")
                    }
                })
    }

    /**
     * Only a reply reaches the view; a network or parsing error on this call goes to
     * rxErrorHandler alone and the view gets no callback.
     */
    fun acceptOrder(orderNum: String){
        mModel.acceptOrder(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.acceptSuccess()
                        }else{
                            mView.acceptFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Same flow as acceptOrder, reporting through the reject callbacks instead.
     */
    fun rejectOrder(orderNum: String){
        mModel.rejectOrder(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.rejectSuccess()
                        }else{
                            mView.rejectFailed(t.message)
                        }
                    }
                })
    }

    /**
     * Takes a Long order number, unlike accept and reject, which take a String; the server message
     * is passed to refundSuccess as well as to refundFailed, so the view can show the server's
     * text in either case.
     */
    fun refundOrder(orderNum: Long){
        mModel.refundOrder(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.refundSuccess(t.message)
                        }else{
                            mView.refundFailed(t.message)
                        }
                    }
                })

    }

    /**
     * Calls the model's doctor-side refund but reports through the same refundSuccess and
     * refundFailed as refundOrder, so the callback alone does not show which of the two requests
     * finished.
     */
    fun refundOrderByDoctor(orderNum: Long){
        mModel.refundOrderByDoctor(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.refundSuccess(t.message)
                        }else{
                            mView.refundFailed(t.message)
                        }
                    }
                })

    }

    /** Ends the consultation of an order; reports through refundSuccess and refundFailed, as the order detail's does. */
    fun endOutPatientUsed(orderNum: Long) {
        mModel.endOutPatientUsed(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE) mView.refundSuccess(t.message) else mView.refundFailed(t.message)
                    }
                })
    }

    /**
     * position is never sent to the server; the closure holds it and returns it through
     * deleteSuccess, so deleteOrder(42L, 3) calls deleteSuccess(3) on success and the view can
     * match the reply to that index.
     */
    fun deleteOrder(orderNum: Long, position: Int){
        mModel.deleteOrder(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<String>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.deleteSuccess(position)
                        }else{
                            mView.deleteFailed(t.message)
                        }
                    }
                })
    }

    /**
     * targetUserId goes to the model, and the closure also passes it back through
     * createChatSuccess next to the reply data; orderNumber is only sent.
     */
    fun createOneChat(targetUserId: Int, orderNumber: Long) {
        mModel.createOneToOneChat(targetUserId, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<EMChatOneToOneEntity>>(rxErrorHandler){
                    override fun onNext(t: BaseResponse<EMChatOneToOneEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE){
                            mView.createChatSuccess(t.data, targetUserId)
                        }else{
                            mView.createChatFailed(t.message)
                        }
                    }
                })
    }
}
