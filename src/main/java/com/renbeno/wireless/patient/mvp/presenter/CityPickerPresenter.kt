/*
 * Binds a CityPickerModel from the repository manager to the concrete CityPickerActivity. It
 * declares no methods of its own, so all behaviour comes from BasePresenter.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.CityPickerModel
import com.renbeno.wireless.patient.mvp.ui.activity.CityPickerActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class CityPickerPresenter(appComponent: AppComponent,
                          private val mView: CityPickerActivity)
    : BasePresenter<CityPickerModel>(appComponent.repositoryManager().createRepository(CityPickerModel::class.java)){
}
