/*
 * Click listener that opens the medical history screen for the current user.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.utils.Token

internal class UserProfileMedicalRecordClickListener(private val header: View) :
   View.OnClickListener {
   override fun onClick(it: View) {
      // The user id is read at click time, and 0L and true are passed as fixed arguments.
      MedicalHistoryActivity.actionMedicalRecord(header.context, 0L, Token.getUserId(), true)
   }
}
