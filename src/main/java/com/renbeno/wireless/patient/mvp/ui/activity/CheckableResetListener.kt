/*
 * Unchecks the anchor text view when its popup window closes; the view must implement Checkable,
 * or the cast throws ClassCastException.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.widget.Checkable
import android.widget.PopupWindow
import android.widget.TextView

class CheckableResetListener(private val atView: TextView) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        (atView as Checkable).isChecked = false
    }
}
