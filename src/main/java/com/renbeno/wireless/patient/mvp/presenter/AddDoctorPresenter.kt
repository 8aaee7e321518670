/*
 * Presenter that only obtains AddDoctorModel from the repository manager and keeps the app-wide
 * RxErrorHandler. It defines no requests of its own, and its view is the concrete
 * AddDoctorActivity rather than a contract interface.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.AddDoctorModel
import com.renbeno.wireless.patient.mvp.ui.activity.AddDoctorActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class AddDoctorPresenter(
    appComponent: AppComponent,
    private val mView: AddDoctorActivity
) : BasePresenter<AddDoctorModel>(appComponent.repositoryManager().createRepository(AddDoctorModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()
}
