package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R

/**
 * @describe 删除确认弹窗
 */
class DeleteConfirmPopup(context: Context) : BottomPopupView(context) {

    /**
     * The layout comes from the app's R, while the view ids below come from the imported
     * com.renbeno.R.
     */
    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_delete_confirm_popup
    }

    /**
     * 回调
     */
    private var mCallBack: () -> Unit = {}

    /**
     * 带参数构造函数
     */
    constructor(context: Context, callback: () -> Unit) : this(context) {
        mCallBack = callback
    }

    override fun onCreate() {
        super.onCreate()

        //确定按钮
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        // The callback runs before dismiss. Only this button triggers it, since cancel merely
        // dismisses.
        tvConfirm.setOnClickListener {
            mCallBack.invoke()
            dismiss()
        }
        //取消按钮
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
    }


}
