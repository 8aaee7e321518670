/*
 * Sends a doctor-certification submission and requests an upload token for a named file through
 * DoctorVerifiedModel, reporting each outcome to the view. Both calls subscribe on the IO
 * scheduler and deliver on the Android main thread, so view callbacks always run on the UI thread.
 * A response counts as success only when its code equals HttpCode.SUCCESS_CODE; otherwise the
 * server message goes to the matching failure callback.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.DoctorVerifiedContract
import com.renbeno.wireless.patient.mvp.model.DoctorVerifiedModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

/**
 * The model comes from the app component's repository manager, and the view is held for the
 * presenter's lifetime so asynchronous results can be pushed back to it.
 */
class DoctorVerifiedPresenter(appComponent: AppComponent, private val mView: DoctorVerifiedContract.View) : BasePresenter<DoctorVerifiedModel>(appComponent.repositoryManager().createRepository(DoctorVerifiedModel::class.java)) {

    /**
     * Shared by every subscriber in this class, so stream errors (network, parsing) are routed to
     * the app-wide handler rather than to onNext.
     */
    val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    /**
     * The userId and params map are passed to the model unchanged; a stream error reaches only
     * rxErrorHandler, with no view callback from this method.
     */
    fun uploadCertification(userId: Int, params: HashMap<String, Any>) {
        mModel.uploadCertification(userId, params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<String>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.submitSuccess()
                    } else {
                        mView.submitFailed(t.message)
                    }
                }
            })
    }


    /**
     * The request map carries only string values, so the module code is converted with toString
     * before being stored.
     */
    fun loadQiniuTokens(fileName: String) {
        val map: HashMap<String, String> = hashMapOf()
        // A fixed module code goes with every token request, e.g. "11" together with fileName
        // "cert.jpg".
        map["moduleCode"] = 11.toString()
        map["fileName"] = fileName
        mModel.loadQiniuTokens(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<QiniuTokenEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<QiniuTokenEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.getTokenSuccess(t.data)
                    } else {
                        mView.getTokenFailed(t.message)
                    }
                }

                // Hides the loading indicator before delegating, so a failed token request does
                // not leave it showing; super still passes the error on to rxErrorHandler.
                override fun onError(t: Throwable) {
                    mView.hideLoading()
                    super.onError(t)
                }
            })
    }
}
