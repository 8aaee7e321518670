/*
 * Saves and loads the outpatient basic information for the current user and reports the results to
 * the OutPatientInfoContract view. Both requests run on an IO thread and are observed on the main
 * thread. Thrown errors go to rxErrorHandler rather than to the view.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.OutPatientInfoContract
import com.renbeno.wireless.patient.mvp.model.OutPatientInfoModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class OutPatientInfoPresenter(
    appComponent: AppComponent,
    private val mView: OutPatientInfoContract.View
) : BasePresenter<OutPatientInfoModel>(
    appComponent.repositoryManager().createRepository(OutPatientInfoModel::class.java)
) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * params is forwarded to the model unchanged, so the caller builds the whole request body. On
     * success the String payload is ignored, and only saveSuccess is called.
     */
    fun saveOutPatientBaseInfo(params: HashMap<String, Any>) {
        mModel.saveOutPatientBaseInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.saveSuccess()
                    } else {
                        mView.saveFailed(t.message)
                    }
                }

            })
    }

    /**
     * The user id is read from Token when the call starts. Unlike saving, this method has no
     * failure branch: a non-success code or missing data produces no view callback at all.
     */
    fun loadOutPatientBasicInfo() {
        mModel.loadOutPatientBasicInfo(Token.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<OutPatientBasicInfoEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<OutPatientBasicInfoEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE && t.data != null) {
                        mView.loadBasicInfoSuccess(t.data)
                    }
                }

            })

    }
}
