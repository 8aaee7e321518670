/*
 * A bottom popup asks whether to end a consultation. Cancel reports false and confirm reports true
 * to the callback, and each then dismisses the popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R

/**
 * 结束咨询
 *
 */
class FinishConsultPopup(context: Context, private val callBack: (result: Boolean) -> Unit) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        //取消
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callBack.invoke(false)
            dismiss()
        }

        //完成
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callBack.invoke(true)
            dismiss()
        }
        //关闭
        findViewById<View>(R.id.buttonClose).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_finish_consult_popup
}
