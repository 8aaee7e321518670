/*
 * Submits a diagnostic record for a user and tells the view whether the server accepted it. The
 * call runs on the io scheduler and the reply is handled on the main thread. Transport errors are
 * left to the RxErrorHandler and never reach addRecordSuccess or addRecordFailed.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.AddHistoryRecordContract
import com.renbeno.wireless.patient.mvp.model.AddHistoryRecordModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class AddHistoryRecordPresenter(
    appComponent: AppComponent,
    private val mView: AddHistoryRecordContract.View
) : BasePresenter<AddHistoryRecordModel>(appComponent.repositoryManager().createRepository(AddHistoryRecordModel::class.java)) {
    val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()
    /**
     * params is forwarded unchanged together with userId. Callers that omit userId send 0 to
     * addDiagnosticRecordByUserId.
     */
    fun addHistoryRecord(params: HashMap<String, Any>, chat: Boolean = false, userId: Int = 0) {
        mModel!!.addDiagnosticRecordByUserId(userId, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    // Only the response code decides the outcome; the String payload is not read.
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.addRecordSuccess()
                    } else {
                        mView.addRecordFailed(t.message)
                    }
                }
            })
    }
}
