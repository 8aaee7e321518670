/*
 * Dismiss listener for the doctor chooser; it ignores its Boolean and does nothing.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

internal val DoctorSelectDismissCallback = { _: Boolean ->

}
