/*
 * Contract for list items whose player view ExoPlayerHelper measures and reports.
 */
package com.renbeno.wireless.patient.app.exoplayer

import android.view.View

interface ExoPlayerHolder {

    fun getPlayerView(): View?

    fun play()

    fun pause()
}
