/*
 * Click handler that runs the VerifiedPopup's stored callback, then dismisses that popup.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.view.View

internal class VerifiedPopupOnCreateListener(private val popup: VerifiedPopup) : View.OnClickListener {
    override fun onClick(view: View?) {
        popup.mCallBack()
        popup.dismiss()
    }
}
