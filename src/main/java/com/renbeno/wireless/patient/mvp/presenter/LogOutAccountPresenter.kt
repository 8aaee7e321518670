package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.LogOutAccountContract
import com.renbeno.wireless.patient.mvp.model.LogOutAccountModel

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class LogOutAccountPresenter(appComponent: AppComponent, private val mView: LogOutAccountContract.View) : BasePresenter<LogOutAccountModel>(appComponent.repositoryManager().createRepository(LogOutAccountModel::class.java)) {

    /**
     * This is the same app-wide handler the other presenters pass to ErrorHandleSubscriber.
     */
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

    fun logoutAccoutn() {

    }
}
