/*
 * Groups one user's profile data: relationship flags, optional doctor or patient introductions, a
 * picture list defaulting to empty, simple info, user type and counts in the nested Statistics
 * record.
 */
package com.renbeno.wireless.patient.mvp.model.user

import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction.DoctorIntroduction
import com.renbeno.wireless.patient.mvp.model.user.UserIntroduction.PatientIntroduction

/**
 * doctorChatEnable has no default, so callers must pass it even when null; the introductions and
 * picture wall may be left out.
 */
data class UserDetails(
    val concerned: Boolean,
    val doctorIntroduction: DoctorIntroduction? = null,
    val myCaptain: Boolean,
    val myTeamMember: Boolean,
    val patientIntroduction: PatientIntroduction? = null,
    val pictureWall: List<String> = emptyList(),
    val simpleInfo: SimpleUserInfo,
    val statistics: Statistics,
    val userType: UserType,
    val doctorChatEnable: Boolean?
) {
    data class Statistics(
        val consulationCount: Int,
        val fans: Int,
        val follows: Int,
        val membershipCount: Int,
    )
}
