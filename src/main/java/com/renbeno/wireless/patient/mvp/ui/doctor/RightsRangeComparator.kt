/*
 * Sorts rights whose range equals 1 first; swapping the arguments puts true ahead of false.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

class RightsRangeComparator : Comparator<DoctorMember.Rights> {
    override fun compare(first: DoctorMember.Rights, second: DoctorMember.Rights): Int {
        return compareValues(
            second.range == 1,
            first.range == 1
        )
    }
}
