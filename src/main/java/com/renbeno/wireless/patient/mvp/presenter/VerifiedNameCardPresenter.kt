/*
 * Fetches the current user's real-name certification status as a number, stores whether it equals
 * 9 in the shared Token object, and then gives the view the same boolean. The global flag is set
 * before the view callback, so code that reacts to loadSuccess already sees the updated
 * Token.certificated. Errors in the stream go to RxErrorHandler and leave the flag as it was.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.VerifiedNameCardContract
import com.renbeno.wireless.patient.mvp.model.VerifiedNameCardModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.utils.Token
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class VerifiedNameCardPresenter(appComponent: AppComponent, private val mView: VerifiedNameCardContract.View) :
        BasePresenter<VerifiedNameCardModel>(appComponent.repositoryManager().createRepository(VerifiedNameCardModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler?

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }

    fun loadUserCertificated() {
        mModel.loadUserCertificated()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Int>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<Int>) {
                        // A non-success code skips the assignment, so Token.certificated keeps its
                        // previous value.
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            // status 9 means the user's real-name certification has passed
                            Token.certificated = t.data.toInt() == 9
                            // Any status other than 9, such as 0, gives false both in Token and in
                            // the view.
                            mView.loadSuccess(t.data.toInt() == 9)
                        } else {
                            mView.loadFailed(t.message)
                        }
                    }
                })
    }
}
