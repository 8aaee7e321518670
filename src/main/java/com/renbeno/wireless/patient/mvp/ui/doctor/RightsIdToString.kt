/*
 * Maps a doctor member's rights entry to the string form of its id, as a reusable function object.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

internal object RightsIdToString : (DoctorMember.Rights) -> String {

    override fun invoke(rights: DoctorMember.Rights): String {
        return rights.id.toString()
    }
}
