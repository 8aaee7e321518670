/*
 * Callback invoked to pause video playback.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

interface VedioPauseListeren {
    fun onVedioPauseListeren()
}
