/*
 * Sorts rights in descending order of mandatory, because swapping the arguments to compareValues
 * reverses the natural order.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

class RightsMandatoryComparator : Comparator<DoctorMember.Rights> {
    override fun compare(first: DoctorMember.Rights, second: DoctorMember.Rights): Int {
        return compareValues(second.mandatory, first.mandatory)
    }
}
