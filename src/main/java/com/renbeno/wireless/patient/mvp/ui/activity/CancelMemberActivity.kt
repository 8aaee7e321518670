/*
 * Hosts the cancel-membership screen on the MVP base activity. initView registers this activity as
 * the click listener for the toolbar back button and two action views. The presenter is built from
 * the app component, and the back button closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.CancelMemberContract
import com.renbeno.wireless.patient.mvp.presenter.CancelMemberPresenter

import kotlinx.android.synthetic.main.activity_cancel_member.*

import me.jessyan.art.utils.ArtUtils

class CancelMemberActivity : BaseMVPActivity<CancelMemberPresenter>(), CancelMemberContract.View, View.OnClickListener {
    override fun onClick(v: View?) {
        when(v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> { finish() }
            com.renbeno.wireless.doctor.R.id.tv_confirm_cancel_member -> { }
            com.renbeno.wireless.doctor.R.id.tv_refund_application -> { }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_confirm_cancel_member.setOnClickListener(this)
        tv_refund_application.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cancel_member
    }

    /**
     * The presenter receives the app component taken from this context and this activity as its
     * view.
     */
    override fun obtainPresenter(): CancelMemberPresenter? {
        return CancelMemberPresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * Replaces the base status bar color with the screen's background color.
     */
    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }

    companion object {
        /**
         * Takes no extras, since initData reads nothing from the intent.
         */
        fun actionCancelMember(activity: Activity) {
            activity.startActivity(Intent(activity, CancelMemberActivity::class.java))
        }
    }
}
