/*
 * Click listener that opens the settings screen, launched with the stored header view's context.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.activity.MineSettingActivity

internal class UserProfileMineSettingClickListener(private val header: View) :
   View.OnClickListener {
   override fun onClick(it: View) {
      // The clicked view passed to onClick is not used.
      MineSettingActivity.actionMineSetting(header.context)
   }
}
