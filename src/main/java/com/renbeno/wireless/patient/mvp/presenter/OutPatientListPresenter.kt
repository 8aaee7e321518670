/*
 * Connects OutPatientListModel, created by the repository manager, to OutPatientListActivity and
 * keeps the app's error handler, but issues no requests of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.OutPatientListModel
import com.renbeno.wireless.patient.mvp.ui.activity.OutPatientListActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class OutPatientListPresenter(appComponent: AppComponent, private val mView: OutPatientListActivity)
    : BasePresenter<OutPatientListModel>(appComponent.repositoryManager().createRepository(OutPatientListModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()
}
