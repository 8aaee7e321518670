package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.utils.showVerifiedPopup

/**
 * Confirmed booking of an outpatient that starts within 30 minutes: after the real-name check the
 * outpatient goes to the adapter's item click (the booking).
 */
internal class ConfirmOutpatientCallback(
    private val listener: OutpatientClickListener,
    private val anchor: View,
    private val outpatient: DoctorOutpatient
) : (CenterPopupView) -> Unit {
    override fun invoke(popup: CenterPopupView) {
        showVerifiedPopup(anchor.context) { listener.adapter.onItemClick(outpatient) }
    }
}
