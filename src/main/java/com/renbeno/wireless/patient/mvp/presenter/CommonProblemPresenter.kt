/*
 * Binds CommonProblemModel, created by the app repository manager, to a CommonProblemContract.View
 * and keeps the app RxErrorHandler for subscribers. It declares no request methods, so its
 * behaviour comes from BasePresenter.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.contract.CommonProblemContract
import com.renbeno.wireless.patient.mvp.model.CommonProblemModel

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class CommonProblemPresenter(appComponent: AppComponent,
                             private val mView: CommonProblemContract.View
) : BasePresenter<CommonProblemModel>(appComponent.repositoryManager().createRepository(CommonProblemModel::class.java)){
    private val rxErrorHandler = appComponent.rxErrorHandler()

}
