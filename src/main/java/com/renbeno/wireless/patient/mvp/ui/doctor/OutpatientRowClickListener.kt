package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View

/**
 * The row click of the doctor's outpatient list (the booking checks of OutpatientClickListener),
 * holding the adapter its confirmation (OutpatientVerifiedBookingCallback) books through.
 */
class OutpatientRowClickListener(
    holder: DoctorOutpatientListFragment.DoctorOutpatientAdapter.ViewHolder,
    val adapter: DoctorOutpatientListFragment.DoctorOutpatientAdapter
) : View.OnClickListener by OutpatientClickListener(holder, adapter)
