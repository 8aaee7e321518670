/*
 * Shows a centered popup built from the team layout on a transparent background, no wider than
 * nine tenths of the screen, and wires its close icon to dismiss it.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

/**
 * Description:申请团队弹窗
 */
class ApplyTeamPopup(context: Context) : CenterPopupView(context) {
    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_team_popup
    }

    override fun getMaxWidth(): Int {
        // This uses the full screen width, so 1080 px caps the popup at 972.
        return ScreenUtils.getScreenWidth() * 9 / 10
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
