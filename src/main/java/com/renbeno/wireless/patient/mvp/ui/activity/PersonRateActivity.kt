/*
 * Shows the rating web page in the BaseWebActivity container, and only opens it for certificated
 * users.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import kotlinx.android.synthetic.main.activity_base_web.*

/**
 *  我的评价页面
 * FileName: PersonRateActivity
 */
class PersonRateActivity : BaseWebActivity() {

    override fun getParentView(): ViewGroup {
        return fl_web_container;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_web;
    }

    override fun getUrl(): String {
        return "https://api.clinic.example:9999/#/mine/doctor/rate";
    }

    companion object {
        fun actionNews(activity: Context) {
            // Users who are not certificated get the verification popup, with an empty callback,
            // instead of this page.
            if (Token.certificated) {
                val intent = Intent(activity, PersonRateActivity::class.java);
                activity.startActivity(intent);
            } else {
                activity.showVerifiedPopup {}
            }
        }
    }

    // No bridge handlers are registered here, so the page loads with only what BaseWebActivity
    // sets up.
    override fun initData(savedInstanceState: Bundle?) {

    }

}
