/*
 * Presenter for the withdraw-info view: construction builds a WithdrawInfoModel through the app's
 * repository manager and keeps the view and the app's RxErrorHandler for requests made against
 * that model.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.WithdrawInfoContract
import com.renbeno.wireless.patient.mvp.model.WithdrawInfoModel
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Description:获取提现账号presenter
 */
class WithdrawInfoPresenter(appComponent: AppComponent,private val mView :WithdrawInfoContract.View) :
    BasePresenter<WithdrawInfoModel>(appComponent.repositoryManager().createRepository(WithdrawInfoModel::class.java)){

    private val rxErrorHandler : RxErrorHandler? = appComponent.rxErrorHandler()
}
