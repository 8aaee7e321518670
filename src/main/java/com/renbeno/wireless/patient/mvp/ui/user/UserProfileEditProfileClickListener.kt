/*
 * Click listener that opens either the patient or the doctor profile editor, choosing by the
 * stored user type.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.activity.EditDoctorProfileActivity
import com.renbeno.wireless.patient.mvp.ui.activity.EditPatientProfileActivity
import com.renbeno.wireless.patient.utils.Token

internal class UserProfileEditProfileClickListener(private val header: View) :
   View.OnClickListener {
   /**
    * The user type is read on every click, so a change after this listener is built is still
    * picked up.
    */
   override fun onClick(it: View) {
      // user type 0 is a patient, anything else a doctor
      if (Token.getUserType() == 0) {
         // Both branches launch from the header's context and ignore the clicked view.
         EditPatientProfileActivity.actionEditProfile(header.context)
      } else {
         EditDoctorProfileActivity.actionEditProfile(header.context)
      }
   }
}
