package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

class RightsRangeComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Arguments are swapped, so rights with range 1 sort first.
        return compareValues(
            (o1 as DoctorMember.Rights).range == 1,
            (o as DoctorMember.Rights).range == 1
        )
    }
}
