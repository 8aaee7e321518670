/*
 * Sends one user-info update for the given id, using the caller's field map, and reports the
 * result to the PersonBannerContract view. The request runs on an IO thread and the reply is
 * observed on the main thread. A code equal to HttpCode.SUCCESS_CODE calls updateSuccess; any
 * other code passes the server message to updateFailed.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.PersonBannerContract
import com.renbeno.wireless.patient.mvp.model.PersonBannerModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PersonBannerPresenter(appComponent: AppComponent, private val mView: PersonBannerContract.View) :
    BasePresenter<PersonBannerModel>(appComponent.repositoryManager().createRepository(PersonBannerModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * onError is not overridden, so network failures go only to rxErrorHandler and the view gets
     * no callback for them.
     */
    fun updateUserInfo(id: Int, params: HashMap<String, Any>) {
        mModel.updateUserInfo(id, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.updateSuccess()
                    } else {
                        mView.updateFailed(t.message)
                    }
                }
            })
    }
}
