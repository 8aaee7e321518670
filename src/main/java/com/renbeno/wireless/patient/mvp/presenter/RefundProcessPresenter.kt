/*
 * Builds a presenter around the RefundProcessModel repository and keeps the RefundProcessContract
 * view and the app's rxErrorHandler. It issues no requests itself.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.RefundProcessContract
import com.renbeno.wireless.patient.mvp.model.RefundProcessModel

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class RefundProcessPresenter(appComponent: AppComponent, private val mView: RefundProcessContract.View) :
    BasePresenter<RefundProcessModel>(appComponent.repositoryManager().createRepository(RefundProcessModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

}
