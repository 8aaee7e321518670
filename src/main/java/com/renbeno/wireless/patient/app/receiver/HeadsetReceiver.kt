package com.renbeno.wireless.patient.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Listens for ACTION_HEADSET_PLUG: while a call is going on, plugging a headset in turns the
 * speakerphone off, and pulling it out turns the speakerphone back on.
 */
class HeadsetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_HEADSET_PLUG) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (audioManager.mode != AudioManager.MODE_IN_COMMUNICATION && audioManager.mode != AudioManager.MODE_IN_CALL) return
        val plugged = intent.getIntExtra("state", 0) == 1
        audioManager.isSpeakerphoneOn = !plugged
    }
}
