/*
 * Inflates its layout, keeps the ControlWrapper passed to attach, and toggles playback through it
 * on any tap. The player drives what is shown through onPlayStateChanged. Only play-state events
 * change anything; the visibility, player-state, progress and lock callbacks are empty.
 */
package com.renbeno.wireless.patient.utils.play_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Controller component for short looping videos: the thumbnail covers the player until the first frame,
 * a play button shows while paused, and a tap anywhere plays or pauses.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    private var controlWrapper: ControlWrapper? = null
    private val thumb: ImageView
    private val playButton: ImageView

    init {
        LayoutInflater.from(context).inflate(com.renbeno.wireless.patient.R.layout.layout_tiktok_controller, this, true)
        thumb = findViewById(com.renbeno.wireless.patient.R.id.iv_thumb)
        playButton = findViewById(com.renbeno.wireless.patient.R.id.play_btn)
        // Taps before attach do nothing, since the wrapper is still null.
        setOnClickListener { controlWrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    /**
     * The component's view is the layout itself.
     */
    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    /**
     * States not listed leave both views as they are.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                thumb.visibility = VISIBLE
                playButton.visibility = VISIBLE
            }
            VideoView.STATE_PLAYING -> {
                thumb.visibility = GONE
                playButton.visibility = GONE
            }
            VideoView.STATE_PAUSED -> {
                thumb.visibility = GONE
                playButton.visibility = VISIBLE
            }
            // The thumbnail keeps its visibility here, so it still covers the player from IDLE
            // until PLAYING hides it.
            VideoView.STATE_PREPARED, VideoView.STATE_PREPARING -> playButton.visibility = GONE
            // An error brings back the play button without changing the thumbnail.
            VideoView.STATE_ERROR -> playButton.visibility = VISIBLE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
