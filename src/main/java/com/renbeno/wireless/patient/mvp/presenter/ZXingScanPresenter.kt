/*
 * Presenter for the QR-code scan view: construction creates a ZXingScanModel from the app's
 * repository manager and stores the view together with the shared RxErrorHandler.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.ZXingScanContract
import com.renbeno.wireless.patient.mvp.model.ZXingScanModel
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * Description:二维码扫描
 */
class ZXingScanPresenter(appComponent: AppComponent,private val mView : ZXingScanContract.View ):
    BasePresenter<ZXingScanModel>(appComponent.repositoryManager().createRepository(ZXingScanModel::class.java)){

    private val rxErrorHandler : RxErrorHandler? = appComponent.rxErrorHandler()
}
