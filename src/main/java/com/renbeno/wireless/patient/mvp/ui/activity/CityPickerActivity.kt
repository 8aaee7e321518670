/*
 * Hosts the city picker layout with its presenter. initView and initData do nothing, so the screen
 * shows only what activity_city_picker declares. Messages go to a snackbar through ArtUtils
 * instead of a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.os.Bundle
import android.view.View

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.CityPickerContract
import com.renbeno.wireless.patient.mvp.presenter.CityPickerPresenter

import me.jessyan.art.utils.ArtUtils

class CityPickerActivity: BaseMVPActivity<CityPickerPresenter>(),CityPickerContract.View {
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_city_picker
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The presenter is built from the app component found through this context, with this activity
     * as its view.
     */
    override fun obtainPresenter(): CityPickerPresenter {
        return CityPickerPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)

    }


}
