/*
 * Reservation action that logs an analytics event, then opens the outpatient reservation screen
 * for the shown user with their id and avatar path.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import com.tendcloud.tenddata.TCAgent
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity

internal class UserProfileReservationAction(
    private val activity: UserProfileActivity,
    private val userDetails: UserDetails) : Function0<Unit> {
    override fun invoke() {
        TCAgent.onEvent(activity.applicationContext,"预约门诊","${userDetails.simpleInfo.id}")
        // A missing avatar or path is passed as an empty string.
        OutpatientReservationActivity.actionOutPatientReservation(
                activity,
                userDetails.simpleInfo.id,
                userDetails.simpleInfo.avatar?.path?:"")
    }
}
