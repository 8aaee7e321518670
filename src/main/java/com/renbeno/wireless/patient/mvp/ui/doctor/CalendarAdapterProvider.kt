/*
 * Supplies the calendar adapter, seeded with the fragment's dateStr. Picking a date shows the
 * outpatients the calendar passes in right away, then asks the view model to reload that date's
 * outpatients.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.widget.ImageView
import androidx.core.view.isGone
import com.renbeno.wireless.patient.R

internal class CalendarAdapterProvider(
    private val fragment: DoctorOutpatientListFragment
) : () -> DoctorOutpatientCalendarAdapter {

    override fun invoke(): DoctorOutpatientCalendarAdapter {
        return DoctorOutpatientCalendarAdapter(dateStr = fragment.dateStr) { date, outpatients ->
            fragment.outpatientsAdapter.outpatients(outpatients) {
                // Runs after the list adapter takes the new data. The fragment's view must exist
                // here, or view!! throws.
                fragment.view!!.findViewById<ImageView>(R.id.emptyView).isGone =
                    fragment.outpatientsAdapter.itemCount != 0
            }
            fragment.viewModel.doctorOutpatientsByDate(
                fragment.doctorId,
                date,
                fragment.outpatientStatus
            )
        }
    }
}
