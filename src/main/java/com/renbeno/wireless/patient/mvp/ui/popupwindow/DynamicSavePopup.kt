/*
 * Shows a centred dialog offering to delete or save a draft; each button reports the choice
 * through the callback, false for delete and true for save, and then dismisses the dialog.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

/**
 * @ File: com.renbeno.wireless.patient.mvp.ui.popupwindow.DynamicSavePopup.kt
 * @ Description: 保存或删除草稿对话框
 */
class DynamicSavePopup(context: Context) : CenterPopupView(context) {

    private var mCallBack: (Boolean) -> Unit = {}

    constructor(context: Context, callBack: (Boolean) -> Unit) : this(context) {
        mCallBack = callBack
    }

    override fun getMaxWidth(): Int {
        // Limits the width to three quarters of the app screen, e.g. 1080 px gives 810 px.
        return ScreenUtils.getAppScreenWidth() * 3 / 4
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_delete_content).setOnClickListener {
            // The callback runs before dismiss, so the caller acts on the choice while the dialog
            // is still attached.
            mCallBack.invoke(false)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_save_content).setOnClickListener {
            mCallBack.invoke(true)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_save_dynamic_popup
    }
}
