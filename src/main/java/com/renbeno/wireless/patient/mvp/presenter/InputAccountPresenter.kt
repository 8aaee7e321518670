/*
 * Creates the InputAccountModel repository through the app's repository manager and keeps the view
 * and the app's RxErrorHandler; the class defines no request methods of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.InputAccountContract
import com.renbeno.wireless.patient.mvp.model.InputAccountModel
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class InputAccountPresenter(appComponent: AppComponent,private val mView: InputAccountContract.View) :
    BasePresenter<InputAccountModel>(appComponent!!.repositoryManager()!!.createRepository(InputAccountModel::class.java!!)) {

    private val rxErrorHandler: RxErrorHandler = appComponent!!.rxErrorHandler()

}
