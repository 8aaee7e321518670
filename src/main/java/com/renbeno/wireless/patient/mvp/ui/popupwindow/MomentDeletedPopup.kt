/*
 * Centered notice whose confirm button calls mCallBack; the click handler itself does not dismiss
 * the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.R

class MomentDeletedPopup @JvmOverloads constructor(context: Context,private var mCallBack:()->Unit={}) :CenterPopupView(context){

    override fun getMaxWidth(): Int {
        // Three quarters of the app screen width, e.g. 1080px gives 810px.
        return  ScreenUtils.getAppScreenWidth()*3/4
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            mCallBack.invoke()
        }
    }
    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_moments_deleted
    }
}
