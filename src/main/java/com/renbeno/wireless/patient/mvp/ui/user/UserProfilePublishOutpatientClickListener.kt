/*
 * Opens the outpatient setup screen on click, but only through the block handed to
 * showVerifiedPopup on the anchor's context; the clicked view is ignored.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.wireless.patient.utils.showVerifiedPopup

internal class UserProfilePublishOutpatientClickListener(private val anchor: View) : View.OnClickListener {
    override fun onClick(v: View) {
        // The outpatient screen opens only when showVerifiedPopup runs this block.
        anchor.context.showVerifiedPopup {
            OutPatientSetActivity.actionOutPatient(anchor.context)
        }
    }
}
