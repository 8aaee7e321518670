/*
 * Builds a presenter around the RateDetailModel repository and keeps the activity and the app's
 * rxErrorHandler, but defines no requests of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.RateDetailModel
import com.renbeno.wireless.patient.mvp.ui.activity.RateDetailActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class RateDetailPresenter(appComponent: AppComponent, private val mView: RateDetailActivity) :
    BasePresenter<RateDetailModel>(appComponent.repositoryManager().createRepository(RateDetailModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()

}
