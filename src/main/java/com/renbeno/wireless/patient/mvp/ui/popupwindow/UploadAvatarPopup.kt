/*
 * Bottom sheet offering two avatar choices. It reports 0 for tv_select_avatar or 1 for
 * tv_select_view to the callback and then closes. Cancel closes without calling back.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.patient.R

/**
 * 头像选择弹窗
 */
class UploadAvatarPopup(context: Context, private val isDefaultAvatar: Boolean, private val callback: (Int) -> Unit) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_avatar_popup

    override fun onCreate() {
        super.onCreate()
        // The sample avatar block shows only for a default avatar. GONE also frees its layout
        // space.
        findViewById<ConstraintLayout>(R.id.layoutAvatarSample).visibility =
            if (isDefaultAvatar) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_select_avatar).setOnClickListener {
            callback(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_select_view).setOnClickListener {
            callback(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_select_cancel).setOnClickListener { dismiss() }
    }
}
