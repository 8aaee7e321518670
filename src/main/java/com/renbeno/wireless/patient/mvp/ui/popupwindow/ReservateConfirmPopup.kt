/*
 * Bottom sheet asking the user to confirm a reservation. onCreate finds the confirm and cancel
 * views and gives each an anonymous listener. Confirm calls the stored callback and then
 * dismisses; cancel only dismisses.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R

/**
 * @description:预约确认提示弹窗
 *
 */
@SuppressLint("ViewConstructor")
class ReservateConfirmPopup : BottomPopupView {
    constructor(context: Context) : super(context)
    constructor(context: Context, callback:()->Unit) : this(context) {
        mCallBack = callback
    }
    /**
     * Stays a no-op unless the two-argument constructor supplied a callback.
     */
    private var mCallBack :()->Unit = {}

    override fun getImplLayoutId(): Int =com.renbeno.wireless.patient.R.layout.layout_reservate_confirm_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Called before dismiss, so the sheet is still attached when the callback runs.
                mCallBack()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
}
