/*
 * Shows a bottom sheet with a transparent background that asks the user to confirm logging out.
 * Cancel only dismisses it. Confirm dismisses it and then runs the callback from the two-argument
 * constructor, which by default does nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R

class LogoutAccountPopup : BottomPopupView {

    constructor(context: Context) : super(context)

    private var mCallBack: () -> Unit = {}

    constructor(context: Context, callBack: () -> Unit) : this(context) {
        this.mCallBack = callBack
    }


    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // Dismiss is requested before the callback runs, so the callback starts while the sheet is
        // closing.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            mCallBack()
        }
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_logout_popup
    }

}
