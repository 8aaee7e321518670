/*
 * Bottom sheet asking the patient in chat to fill in the medical record. onCreate attaches this
 * class as the click listener of the cancel and write-info views. onClick dismisses the sheet on
 * every click, and runs the stored callback first only for the write-info view.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R

/**
 * @description:患者端聊天界面编辑病历提示
 *
 */
@SuppressLint("ViewConstructor")
class PatientChatEditPopup : BottomPopupView, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, callBack:()->Unit) : this(context) {
        mCallBack = callBack
    }

    /**
     * Defaults to a no-op, so a sheet built with the one-argument constructor still closes cleanly
     * when write-info is tapped.
     */
    private var mCallBack:()->Unit = {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            com.renbeno.wireless.patient.R.id.tv_write_info -> {
                // The callback runs before dismiss, so it executes while the sheet is still
                // showing.
                mCallBack()
                dismiss()
            }
            else -> dismiss()
        }
    }

    override fun getImplLayoutId(): Int =com.renbeno.wireless.patient.R.layout.layout_patient_chat_bottom

    /**
     * Returns a transparent drawable, leaving the look behind the sheet to its layout.
     */
    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_write_info).setOnClickListener(this)
    }


}
