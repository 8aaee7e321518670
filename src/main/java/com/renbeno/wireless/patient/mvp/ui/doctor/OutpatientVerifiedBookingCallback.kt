/*
 * Acts as a popup callback: it shows the verified popup from the anchor's context, and that
 * popup's action passes item to the adapter's onItemClick.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.utils.showVerifiedPopup

class OutpatientVerifiedBookingCallback(
    private val parent: OutpatientRowClickListener, private val anchor: View, private val item: DoctorOutpatient
) :
    (CenterPopupView) -> Unit {
    override fun invoke(view: CenterPopupView) {
        anchor.context.showVerifiedPopup {
            parent.adapter.onItemClick(item)
        }
    }
}
