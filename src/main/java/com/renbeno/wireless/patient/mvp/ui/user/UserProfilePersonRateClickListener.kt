/*
 * Click listener that opens the person rate screen through actionNews.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.activity.PersonRateActivity

internal class UserProfilePersonRateClickListener(private val header: View) :
   View.OnClickListener {
   override fun onClick(it: View) {
      // Uses the header's context, not the clicked view's.
      PersonRateActivity.actionNews(header.context)
   }
}
