package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

class RightsMandatoryComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Arguments are swapped, giving descending order: larger mandatory values first.
        return compareValues((o1 as DoctorMember.Rights).mandatory, (o as DoctorMember.Rights).mandatory)
    }
}
