/*
 * Centered yes/no dialog showing a caller-given title, with confirm and cancel buttons.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

/**
 * @describe 确认 popup
 */
class ConfirmPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.layout_confirm_popup

    private var mCallBack: () -> Unit = {}

    //标题
    private lateinit var mTitle: String

    /**
     * The title is lateinit, so the popup must be built through this constructor; with only the
     * primary one, reading mTitle in onCreate throws.
     */
    constructor(
        context: Context,
        title: String,
        callBack: () -> Unit
    ) : this(context) {
        mCallBack = callBack
        mTitle = title
    }


    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_confirm_title)
        tvTitle.text = mTitle
        //取消
        val tvCancel = findViewById<TextView>(com.renbeno.R.id.tv_cancel)
        // Cancel only dismisses and never runs the callback.
        tvCancel.setOnClickListener {
            dismiss()
        }
        //确认
        val tvConfirm = findViewById<TextView>(com.renbeno.R.id.tv_confirm)
        // The callback runs before dismissal, so the caller's work starts while the dialog is
        // still shown.
        tvConfirm.setOnClickListener {
            mCallBack.invoke()
            dismiss()
        }
    }
}
