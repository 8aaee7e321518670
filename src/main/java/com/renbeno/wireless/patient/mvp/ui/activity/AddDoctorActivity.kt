/*
 * Shows the add-doctor screen, which for now only titles its toolbar and closes from the back
 * icon. Other activities open it through actionAddDoctor, which passes no extras. The presenter
 * gets the app component and this activity as its view, and messages for the user appear as a
 * snackbar.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.AddDoctorContract
import com.renbeno.wireless.patient.mvp.presenter.AddDoctorPresenter
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * <p>des: 添加医生
 */
class AddDoctorActivity : BaseMVPActivity<AddDoctorPresenter>(), AddDoctorContract.View,
    View.OnClickListener {

    /**
     * Makes this activity the back icon's click listener and sets the toolbar title from a string
     * resource.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).apply {
            text = resources.getString(R.string.txt_add_doctor)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun obtainPresenter(): AddDoctorPresenter {
        return AddDoctorPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_doctor
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * 添加医生
         */
        fun actionAddDoctor(activity: Activity) {
            val intent = Intent(activity, AddDoctorActivity::class.java)
            activity.startActivity(intent)
        }
    }


}
