/*
 * Click listener that opens the account balance screen, launched with the stored header view's
 * context rather than the clicked view's.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.view.View
import com.renbeno.wireless.patient.mvp.ui.activity.AccountBalanceActivity

internal class UserProfileAccountBalanceClickListener(private val header: View) : View.OnClickListener {
   override fun onClick(it: View) {
      AccountBalanceActivity.actionAccountBalance(header.context)
   }
}
