/*
 * Shows the order list web page inside the container supplied by BaseWebActivity. It also answers
 * the page's "getUserType" bridge call with the stored user type.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_base_web.*

/**
 *  我的订单页面
 * FileName: PersonOrderActivity
 */
class PersonOrderActivity : BaseWebActivity() {

    override fun getParentView(): ViewGroup {
        return fl_web_container;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_web;
    }

    override fun getUrl(): String {
        return "https://api.clinic.example:9999/#/mine/order";
    }

    companion object {
        fun actionPersonOrder(activity: Activity) {
            val intent = Intent(activity, PersonOrderActivity::class.java);
            activity.startActivity(intent);
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The handler ignores the incoming data and replies with Token.userType as a string, but
        // only when the page supplied a callback.
        getMBridgeWebView().registerHandler("getUserType", { data, function ->
            function?.let { function.onCallBack(Token.userType.toString()) }
        })
    }

}
