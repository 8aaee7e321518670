/*
 * Links the EaseMapContract view to an EaseMapModel built by the repository manager, and declares
 * no requests or callbacks of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.EaseMapContract
import com.renbeno.wireless.patient.mvp.model.EaseMapModel

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class EaseMapPresenter(appComponent: AppComponent, private val mView: EaseMapContract.View) : BasePresenter<EaseMapModel>(appComponent.repositoryManager().createRepository(EaseMapModel::class.java)) {
}
