/*
 * Centered notice whose close button dismisses it and then notifies the caller.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

/**
 * @Description: 医生团队权益弹窗
 */
class DoctorTeamBenefitPopup(context: Context) : CenterPopupView(context) {


    /**
     * 回调
     */
    private var mCallBack: () -> Unit = {}

    /**
     * 带参数构造函数
     */
    constructor(context: Context, callBack: () -> Unit) : this(context) {
        mCallBack = callBack
    }

    override fun getImplLayoutId(): Int = R.layout.layout_doctor_benefit_popup

    override fun onCreate() {
        super.onCreate()
        //关闭按钮
        findViewById<TextView>(R.id.tv_confirm_close).setOnClickListener {
            // Here dismissal comes before the callback, the reverse of the other confirm popups;
            // the default callback does nothing.
            dismiss()
            mCallBack.invoke()
        }
    }
}
