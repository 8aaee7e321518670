/*
 * Supports editing a doctor team: it requests an upload token for a named file and saves changed
 * team information, reporting each result to the EditTeamContract view. Both calls run on the IO
 * scheduler and report on the main thread. They branch on HttpCode.SUCCESS_CODE between a success
 * callback and a failure callback that carries the server message. Thrown errors go to
 * rxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.EditTeamContract
import com.renbeno.wireless.patient.mvp.model.EditTeamModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.qiniu.QiniuTokenEntity
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class EditTeamPresenter(appComponent: AppComponent, private val mView: EditTeamContract.View) :
        BasePresenter<EditTeamModel>(appComponent.repositoryManager().createRepository(EditTeamModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()

    /**
     * Builds a string-only parameter map from a fixed moduleCode and the given file name. On
     * success the whole QiniuTokenEntity from the reply is passed to getTokenSuccess.
     */
    fun loadQiniuTokens(fileName: String) {
        val params = hashMapOf<String, String>()
        // The number is converted to a string because the map holds only String values.
        params["moduleCode"] = 11.toString()
        params["fileName"] = fileName

        mModel.loadQiniuTokens(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<QiniuTokenEntity>>(rxErrorHandler) {
                    override fun onNext(t: BaseResponse<QiniuTokenEntity>) {
                        if (t.code == HttpCode.SUCCESS_CODE) {
                            mView.getTokenSuccess(t.data)
                        } else {
                            mView.getTokenFailed(t.message)
                        }
                    }
                })
    }

    /**
     * The user id comes from the global Token object rather than a parameter, so it must be set
     * before this runs. params pass through unchanged, and the reply's String data is not read.
     */
    fun updateDoctorTeamInfo(params: HashMap<String, Any>) {
        mModel.updateDoctorTeamInfo(Token.userId, params)
                .subscribeOn(Schedulers.io())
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
