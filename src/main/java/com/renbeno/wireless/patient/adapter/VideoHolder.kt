/*
 * Holds a recycled row whose VideoView is looked up once, by the player id, when the holder is
 * built.
 */
package com.renbeno.wireless.patient.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renbeno.wireless.doctor.R

import xyz.doikki.videoplayer.player.VideoView

class VideoHolder(view: View) : RecyclerView.ViewHolder(view) {
    var player: VideoView? = view.findViewById(R.id.player)
}
