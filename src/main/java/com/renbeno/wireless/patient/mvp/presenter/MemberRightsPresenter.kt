/*
 * Creates MemberRightsModel through the repository manager for MemberRightsActivity and keeps the
 * app's RxErrorHandler, but declares no request methods of its own.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.MemberRightsModel
import com.renbeno.wireless.patient.mvp.ui.activity.MemberRightsActivity
import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class MemberRightsPresenter constructor(appComponent: AppComponent, private val mView: MemberRightsActivity) : BasePresenter<MemberRightsModel>(appComponent.repositoryManager().createRepository(MemberRightsModel::class.java)) {

    private val rxErrorHandler: RxErrorHandler = appComponent.rxErrorHandler()

}
