/*
 * Centered password entry that raises the soft keyboard when created. It passes the full password
 * to mCallBack once the grid view reports that input is finished. Text changes before that point
 * are ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.widget.gridpasswordview.GridPasswordView

class PasswordPopup @JvmOverloads constructor(context: Context, private var mCallBack: (String) -> Unit = {}) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_password_popup
    }

    override fun getMaxWidth(): Int {
        // Four fifths of the screen width, e.g. 1080px gives 864px.
        return ScreenUtils.getScreenWidth() * 4 / 5
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardUtils.showSoftInput(this)
        findViewById<GridPasswordView>(R.id.password_view_withdraw)
            .setOnPasswordChangedListener(object : GridPasswordView.OnPasswordChangedListener {
                override fun onTextChanged(psw: String?) {
                }

                override fun onInputFinish(psw: String?) {
                    // A null result is dropped, so mCallBack only receives a non-null string.
                    psw?.let { mCallBack.invoke(it) }
                }

            })
    }

    // Hides the keyboard shown in onCreate before the popup closes.
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(this)
        super.dismiss()
    }
}
