/*
 * Fetches the signed-in user's doctor teams and reports the outcome to the MineTeamContract view.
 * The model comes from the app's repository manager. The request runs on an IO thread, and its
 * result is observed on the main thread so the view can update widgets directly. A response counts
 * as success only when its code equals HttpCode.SUCCESS_CODE; any other code passes the server's
 * message to the failure callback.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.MineTeamContract
import com.renbeno.wireless.patient.mvp.model.MineTeamModel
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamEntity
import com.renbeno.wireless.patient.utils.Token

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import com.renbeno.wireless.patient.app.constant.HttpCode

class MineTeamPresenter(appComponent: AppComponent, private val mView: MineTeamContract.View)
    : BasePresenter<MineTeamModel>(appComponent.repositoryManager().createRepository(MineTeamModel::class.java)) {

    /**
     * Thrown failures, such as a lost connection, are routed here by ErrorHandleSubscriber rather
     * than to the view's failure callback.
     */
    val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun loadDoctorTeams() {
        mModel.loadDoctorTeams(Token.getUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<DoctorTeamEntity>>(rxErrorHandler) {
                override fun onNext(t: BaseResponse<DoctorTeamEntity>) {
                    if (t.code == HttpCode.SUCCESS_CODE) {
                        mView.loadDoctorTeamSuccess(t.data)
                    } else {
                        mView.loadDoctorTeamFailed(t.message)
                    }
                }

            })
    }

}
