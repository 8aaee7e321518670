/*
 * Shows a web page inside BaseWebActivity by supplying a fixed page address, the activity_base_web
 * layout and the FrameLayout that hosts the page; initData is left empty.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renbeno.wireless.patient.R

class MineEvaluateActivity : BaseWebActivity() {


    override fun getUrl(): String {
        return "https://api.health-app.example:9999/#/mine/doctor/evaluate"
    }

    override fun getParentView(): ViewGroup {
        return findViewById<FrameLayout>(R.id.fl_web_container)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_web
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    companion object {

        /**
         * Starts the screen with no extras, since the page address comes only from getUrl.
         */
        fun actionMineEvaluate(activity: Context) {
            activity.startActivity(Intent(activity, MineEvaluateActivity::class.java))
        }
    }
}
