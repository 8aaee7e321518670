/*
 * Asks the user to confirm cancelling a consultation in a centered popup on a transparent
 * background. Cancel only closes it; confirm runs the callback and then closes it. The layout
 * comes from the patient app's R, while the button ids come from com.renbeno.R.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.R

/**
 * Description:取消问诊弹窗
 */
class CancelConsultPopup: CenterPopupView {
    private var mCallBack:() -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, callBack: () -> Unit) : this(context) {
        mCallBack = callBack
    }

    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_cancel_consult_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The callback runs before dismiss, so it executes while the popup is still showing.
            mCallBack.invoke()
            dismiss()
        }
    }
}
