/*
 * Wraps a list row's ExoCustomPlayerView so that ExoPlayerHolder callers can get the player view
 * and pause or resume playback through this holder.
 */
package com.renbeno.wireless.patient.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHolder

class GoodDetailVideoHolder(view: View) : RecyclerView.ViewHolder(view),
    ExoPlayerHolder {

    var exoPlayer: ExoCustomPlayerView = view.findViewById(R.id.exoPlayer)

    override fun getPlayerView(): View? {
        return exoPlayer
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun play() {
        exoPlayer.play()
    }

}
