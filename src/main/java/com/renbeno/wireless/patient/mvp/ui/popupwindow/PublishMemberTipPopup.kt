/*
 * Bottom sheet confirming that a membership is to be published. onCreate sets the question text
 * from the member type, looks up the agreement checkbox and registers this class as a click
 * listener. onClick then makes the caller's callback depend on that checkbox. Cancel just
 * dismisses. Confirm runs the callback and dismisses only when the box is ticked; otherwise it
 * shows a toast and the sheet stays open.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.showCenterToast

@SuppressLint("ViewConstructor")
class PublishMemberTipPopup : BottomPopupView, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, type: Int? = 0, callback: () -> Unit) : this(context) {
        mCallBack = callback
        mMemberType = type
    }

    /**
     * Assigned in onCreate before any listener is attached, so onClick can read it without an
     * initialisation check.
     */
    private lateinit var mCbAgreeMember: CheckBox
    private var mCallBack: () -> Unit = {}
    /**
     * Only 1 selects the super VIP wording. 0, null or any other value falls back to the ordinary
     * member wording.
     */
    private var mMemberType:Int? =0

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel_publish -> {
                dismiss()
            }

            R.id.tv_confirm_publish -> {
                if (mCbAgreeMember.isChecked) {
                    mCallBack()
                    dismiss()
                } else {
                    showCenterToast("请勾选同意会员管理规定~")
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(com.renbeno.wireless.doctor.R.id.tv_member_type).text=
            if(mMemberType==1) "是否立即发布超级VIP？" else "是否立即发布普通会员？"
        mCbAgreeMember = findViewById(R.id.cb_agree_member)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel_publish)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm_publish)
        val tvProtocol = findViewById<TextView>(R.id.tv_member_setting_protocol)
        tvProtocol.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_publish_tip
}
