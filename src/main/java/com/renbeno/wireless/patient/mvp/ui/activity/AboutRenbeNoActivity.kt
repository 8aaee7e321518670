/*
 * Shows a fixed "about" screen. The toolbar back icon closes it, and the data setup fills in the
 * title and the app's version name, which comes from AppUtils.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.AppUtils
import com.renbeno.wireless.patient.R

/**
 * AboutRenbeNoActivity
 *
 * Activity定义
 */
class AboutRenbeNoActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about

    /**
     * The back icon only calls finish, so closing returns no result to the caller.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "关于示例"
        findViewById<TextView>(R.id.tv_app_version).text = AppUtils.getAppVersionName()
    }

    companion object {
        /**
         * 唤醒AboutRenbeNoActivity
         */
        fun actionAbout(activity: Activity) {
            // Starts the screen from any Activity with an explicit Intent and no extras, so the
            // caller has nothing to pass in.
            activity.startActivity(Intent(activity, AboutRenbeNoActivity::class.java))
        }
    }
}
