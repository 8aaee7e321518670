/*
 * Connects SpecialDiseaseActivity to a MarkDiseaseModel repository and keeps the app's
 * RxErrorHandler, but declares no methods, so it issues no requests by itself.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MarkDiseaseModel
import com.renbeno.wireless.patient.mvp.ui.activity.SpecialDiseaseActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class MarkDiseasePresenter(appComponent: AppComponent, private val mView: SpecialDiseaseActivity) : BasePresenter<MarkDiseaseModel>(appComponent.repositoryManager().createRepository(MarkDiseaseModel::class.java)) {
    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

}
