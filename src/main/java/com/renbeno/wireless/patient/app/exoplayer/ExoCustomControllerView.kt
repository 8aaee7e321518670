/*
 * Player controls that stay visible, show the remaining playback time as mm:ss, and switch the
 * player between muted and full volume through a checkable volume view. When setPlayer gets a
 * non-null player, it registers this view as the progress listener, whose callbacks refresh the
 * countdown. It also sets the volume view's checked state from that player's volume.
 */
package com.renbeno.wireless.patient.app.exoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView
import android.widget.TextView

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.renbeno.wireless.patient.R

import kotlin.math.max

class ExoCustomControllerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr), PlayerControlView.ProgressUpdateListener, Player.EventListener {

    init {
        val volumeView = findViewById<CheckedTextView?>(R.id.exo_volume)
        volumeView?.setOnClickListener {
            toggleVolume()
        }
    }

    /**
     * Left empty so the controls never auto-hide; setPlayer calls show() and nothing here hides
     * them again.
     */
    override fun hide() {
        //do nothing
    }

    override fun onProgressUpdate(position: Long, bufferedPosition: Long) {
        val duration = player?.contentDuration ?: 0L
        // Remaining time is clamped at zero; for example, 125000 ms left gives 2 minutes and 5
        // seconds, shown as 02:05.
        val currentDurationLeft = max(0L, duration - (player?.contentPosition ?: 0L))
        val secondsLeft = currentDurationLeft / 1000 % 60
        val minutesLeft = currentDurationLeft / 60000 % 60
        findViewById<TextView?>(R.id.exo_duration_left)?.text = String.format(TIME_FORMAT, minutesLeft, secondsLeft)
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        this.player?.removeListener(this)
        setProgressUpdateListener(null)
        if (null != player) {
            findViewById<CheckedTextView?>(R.id.exo_volume)?.let {
                it.isChecked = ((player as? SimpleExoPlayer)?.volume ?: 0f) > 0
            }
            setProgressUpdateListener(this)
        }
        show()
    }

    fun toggleVolume() {
        //更新UI
        findViewById<CheckedTextView?>(R.id.exo_volume)?.let { it.isChecked = !(findViewById<CheckedTextView?>(R.id.exo_volume)?.isChecked ?: false) }
        (player as? SimpleExoPlayer)?.let {
            // Reads the checked state that was just flipped above, so checked means volume 1 and
            // unchecked means muted.
            it.volume = if (findViewById<CheckedTextView?>(R.id.exo_volume)?.isChecked == true) 1f else 0f
        }
    }

    companion object {
        private const val TIME_FORMAT = "%02d:%02d"
    }
}
