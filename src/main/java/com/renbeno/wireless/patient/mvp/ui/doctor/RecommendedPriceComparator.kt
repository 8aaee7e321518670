/*
 * Orders prices ascending by their recommended value; equal values return zero, keeping order
 * under stable sorts.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

object RecommendedPriceComparator : Comparator<DoctorMember.Price> {
    override fun compare(o1: DoctorMember.Price, o2: DoctorMember.Price): Int {
        return compareValues(o1.recommended, o2.recommended)
    }
}
