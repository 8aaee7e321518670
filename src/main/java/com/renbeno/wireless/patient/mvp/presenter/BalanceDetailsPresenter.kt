/*
 * Wires a BalanceDetailsModel repository and the app's RxErrorHandler to a BalanceDetailsContract
 * view; it defines no operations of its own, so both are only stored.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.BalanceDetailsContract
import com.renbeno.wireless.patient.mvp.model.BalanceDetailsModel
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class BalanceDetailsPresenter(appComponent: AppComponent,private val mView: BalanceDetailsContract.View):BasePresenter<BalanceDetailsModel>(appComponent.repositoryManager().createRepository(BalanceDetailsModel::class.java)){

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()
}
