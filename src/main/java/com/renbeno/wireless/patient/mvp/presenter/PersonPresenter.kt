/*
 * Loads the current user's details, saves edits to them, and asks the server for upload tokens for
 * a file, reporting each result to the PersonContract view. All three requests run on an IO thread
 * and are observed on the main thread. They share one rxErrorHandler for errors and treat only
 * HttpCode.SUCCESS_CODE as success. fileList is never sent to the server; it is handed back with
 * the token to getTokenSuccess, so the view receives the files together with their token.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.PersonContract
import com.renbeno.wireless.patient.mvp.model.PersonModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorInfoDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class PersonPresenter(appComponent: AppComponent, val mView: PersonContract.View) :
    BasePresenter<PersonModel>(appComponent.repositoryManager().createRepository(PersonModel::class.java)) {

    /**
     * Every subscriber below passes network and parsing errors to this handler. None of them
     * overrides onError, so the view gets no callback in those cases.
     */
    val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadUserInfo() {
        // The id is read from Token.userId at call time, so this loads whichever user is stored
        // there when the method runs. On success, t.data is passed to the view as received.
        mModel.loadUserDetails(Token.userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ErrorHandleSubscriber<BaseResponse<DoctorInfoDataEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<DoctorInfoDataEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadUserInfoSuccess(t.data)
                    } else {
                        mView.loadUserInfoFailed(t.message)
                    }
                }
            })
    }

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

    fun loadQiniuTokens(fileName: String, fileList: List<String>) {
        val map = HashMap<String, String>()
        // moduleCode and fileName are sent as strings in a map built fresh on each call, so calls
        // share no request state.
        map["moduleCode"] = 10.toString()
        map["fileName"] = fileName
        mModel.loadQiniuTokens(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<QiniuTokenEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<QiniuTokenEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.getTokenSuccess(t.data, fileList)
                    } else {
                        mView.getTokenFailed(t.message)
                    }
                }
            })
    }
}
