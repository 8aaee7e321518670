/*
 * Binds the cancel-member view to a CancelMemberModel from the repository manager and keeps the
 * app's rxErrorHandler, but makes no requests of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.CancelMemberContract
import com.renbeno.wireless.patient.mvp.model.CancelMemberModel
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class CancelMemberPresenter(appComponent: AppComponent, private val mView: CancelMemberContract.View) :
        BasePresenter<CancelMemberModel>(appComponent.repositoryManager().createRepository(CancelMemberModel::class.java)) {

    private val rxErrorHandler = appComponent.rxErrorHandler()
}
