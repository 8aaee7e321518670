/*
 * Connects LocationMapActivity to a LocationMapModel repository and declares no requests of its
 * own; it only keeps the activity reference.
 */
package com.renbeno.wireless.patient.mvp.presenter

import com.renbeno.wireless.patient.mvp.model.LocationMapModel
import com.renbeno.wireless.patient.mvp.ui.activity.LocationMapActivity

import me.jessyan.art.di.component.AppComponent
import me.jessyan.art.mvp.BasePresenter

class LocationMapPresenter : BasePresenter<LocationMapModel> {

    /**
     * This is nullable because the constructor accepts a null activity, so any use of it needs a
     * null check.
     */
    private val mView: LocationMapActivity?

    constructor(appComponent: AppComponent, mView: LocationMapActivity?) : super(appComponent.repositoryManager().createRepository(LocationMapModel::class.java)) {

        this.mView = mView

    }
}
