/*
 * Creates OutpatientReservationModel through the repository manager, takes the app's
 * rxErrorHandler and holds the activity as its view; it sends no requests of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.OutpatientReservationModel
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class OutpatientReservationPresenter(appComponent: AppComponent, private val mView: OutpatientReservationActivity)
    : BasePresenter<OutpatientReservationModel>(appComponent.repositoryManager().createRepository(OutpatientReservationModel::class.java)) {
    private val rxErrorHandler = appComponent.rxErrorHandler()
}
