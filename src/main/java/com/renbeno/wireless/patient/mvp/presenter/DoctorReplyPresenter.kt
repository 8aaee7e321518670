/*
 * Connects a DoctorReplyContract.View to a DoctorReplyModel obtained from the app's repository
 * manager and captures the app's RxErrorHandler; it declares no request methods of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.DoctorReplyContract
import com.renbeno.wireless.patient.mvp.model.DoctorReplyModel
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class DoctorReplyPresenter(appComponent: AppComponent, private val mView: DoctorReplyContract.View) : BasePresenter<DoctorReplyModel>(appComponent.repositoryManager().createRepository(DoctorReplyModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler

    init {
        this.rxErrorHandler = appComponent.rxErrorHandler()
    }
}
