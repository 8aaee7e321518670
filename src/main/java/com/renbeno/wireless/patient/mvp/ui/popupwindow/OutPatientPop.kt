/*
 * Popup attached to an anchor view with two actions: stop all reports 0 and reset all reports 1
 * through mCallBack. Either tap closes the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.AttachPopupView
import com.renbeno.wireless.patient.R

class OutPatientPop @JvmOverloads constructor(context: Context, private var mCallBack: (Int) -> Unit = {}) :
    AttachPopupView(context), View.OnClickListener {
    // Every click ends in dismiss after the callback, even when the id matches neither branch.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_stop_all_patient -> {
                mCallBack.invoke(0)
            }
            R.id.tv_reset_all -> {
                mCallBack.invoke(1)
            }
        }
        dismiss()

    }

    // Returns 20dp converted to pixels as the end padding.
    override fun getPaddingEnd(): Int {
        return SizeUtils.dp2px(20f)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_stop_all_patient).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_reset_all).setOnClickListener(this)

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_out_patient
    }
}
