/*
 * Shows a small popup anchored to a view, with a formatted message built from a score given at
 * construction.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.AttachPopupView
import com.renbeno.wireless.patient.R

/**
 * @describe 评分提示
 */
class CustomPopupView(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_tip_popup

    override fun getMaxWidth(): Int {
        // Caps the width at three quarters of the screen, e.g. 810px on 1080px.
        return ScreenUtils.getScreenWidth() * 3 / 4
    }

    private var mScore = 0

    constructor(
        context: Context,
        score: Int
    ) : this(context) {
        mScore = score
    }

    override fun onCreate() {
        super.onCreate()
        //名字
        val tvName = findViewById<TextView>(R.id.tv_brief_doctor_name);
        // Fills the string resource with the score and the score minus 7, e.g. a score of 9
        // supplies 9 and 2; the unset default of 0 would supply 0 and -7.
        val format = String.format(resources.getString(R.string.txt_renbeno_rate), mScore, mScore - 7)
        tvName.text = format
    }
}
