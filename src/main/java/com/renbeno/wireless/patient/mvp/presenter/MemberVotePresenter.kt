/*
 * Passes a vote request to MemberVoteModel.doctorVoteToPatient and tells a MemberVoteContract.View
 * whether it succeeded, running the request on the io scheduler and the callbacks on the main
 * thread.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MemberVoteContract
import com.renbeno.wireless.patient.mvp.model.MemberVoteModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MemberVotePresenter constructor(appComponent: AppComponent, private val mView: MemberVoteContract.View) : BasePresenter<MemberVoteModel>(appComponent.repositoryManager().createRepository(MemberVoteModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * The caller supplies the whole parameter map, which is passed through unchanged. Success
     * carries no data, a non-success code passes the server message to voteFailed, and exceptions
     * reach only the RxErrorHandler, not the view.
     */
    fun vote(params: HashMap<String, Any>) {
        mModel.doctorVoteToPatient(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.voteSuccess()
                    } else {
                        mView.voteFailed(t.message)
                    }
                }
            })
    }
}
