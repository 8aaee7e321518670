/*
 * Save prompt for the package management screen. onCreate wires the cancel and save views to
 * report a code to the caller's callback: 0 for cancel and 1 for save. Neither tap dismisses the
 * sheet, so something outside it, such as the callback, has to close it.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R

/**
 * @description:套餐管理页面保存提示框
 *
 */
@SuppressLint("ViewConstructor")
class SavePackagePopup : BottomPopupView {
    constructor(context: Context) : super(context)

    constructor(context: Context, callBack: (Int) -> Unit) : this(context) {
        mCallBack = callBack
    }

    /**
     * The default ignores the code, so with the one-argument constructor a tap does nothing
     * visible.
     */
    private var mCallBack: (Int) -> Unit = {}

    override fun getImplLayoutId(): Int = com.renbeno.wireless.patient.R.layout.layout_save_package_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCallBack(0)
            }
        })
        findViewById<TextView>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mCallBack(1)
            }
        })
    }
}
