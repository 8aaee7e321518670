/*
 * Bottom sheet confirming removal from a team. onCreate binds the remove view to run the stored
 * callback and then dismiss, and binds the cancel view to dismiss alone.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.patient.R

/**
 * @description:从团队中移除
 *
 */
@SuppressLint("ViewConstructor")
class RemoveTeamPopup : BottomPopupView {
    constructor(context: Context) : super(context)

    constructor(context: Context, callBack: () -> Unit) : this(context) {
        mCallBack = callBack
    }

    /**
     * Empty lambda by default; only the two-argument constructor replaces it. The remove view
     * invokes it once per tap.
     */
    private var mCallBack: () -> Unit = {}
    override fun getImplLayoutId(): Int = R.layout.layout_remove_team_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_remove_team).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mCallBack()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_cancel_remove).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Cancel never calls the callback.
                dismiss()
            }
        })
    }
}
