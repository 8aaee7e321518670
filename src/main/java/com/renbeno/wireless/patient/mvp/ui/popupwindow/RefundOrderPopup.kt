/*
 * Bottom sheet confirming a refund. onCreate attaches anonymous listeners: the confirm view runs
 * the caller's callback and then dismisses, while the cancel view only dismisses.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.patient.R

/**
 * @description:退款提示弹窗
 */
@SuppressLint("ViewConstructor")
class RefundOrderPopup : BottomPopupView {
    constructor(context: Context) : super(context)
    constructor(context: Context, callback: () -> Unit) : this(context) {
        mCallBack = callback
    }

    /**
     * No-op default, so a sheet made with the one-argument constructor still closes on confirm
     * without doing anything else.
     */
    private var mCallBack: () -> Unit = {}
    override fun getImplLayoutId(): Int = R.layout.layout_refund_order


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm_refund).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The callback runs before dismiss, so it fires while the sheet is still shown.
                mCallBack()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_cancel_refund).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

}
