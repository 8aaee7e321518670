/*
 * Click listener that opens the team screen using the anchor view's context rather than the
 * clicked view.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.activity.MineTeamActivity

internal class UserProfileMineTeamClickListener (private val anchor: View) : View.OnClickListener {
    override fun onClick(v: View) {
        MineTeamActivity.actionDoctorTeam(anchor.context)
    }
}
