/*
 * List-item video view that plays through the player managed by ExoPlayerManager instead of owning
 * one. Callers store URLs with setMediaSource or setMediaSources. play() hands them to the shared
 * manager, moves its output to this view and hides the artwork, while pause() detaches the view
 * and shows the artwork again. The artwork's visibility also serves as the playing flag that
 * isPlay() reads.
 */
package com.renbeno.wireless.patient.app.exoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R

import timber.log.Timber

class ExoCustomPlayerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr), Player.EventListener {

    private val mediaSources = mutableListOf<String>()
    /**
     * Prefers the exo_cover image and falls back to exo_artwork; the lookup runs on first use.
     */
    private val artworkView by lazy {
        findViewById<ImageView?>(R.id.exo_cover) ?: findViewById<ImageView>(R.id.exo_artwork)
    }

    fun setMediaSource(mediaSource: String?) {
        // Null or empty input leaves the previous list untouched; otherwise the list is replaced
        // by this single URL.
        if (!mediaSource.isNullOrEmpty()) {
            mediaSources.clear()
            mediaSources.add(mediaSource)
        }
    }

    fun setMediaSources(mediaSources: List<String>?) {
        // A null list keeps the current sources, while an empty list clears them; null or empty
        // entries are dropped.
        mediaSources?.let {
            this.mediaSources.clear()
            this.mediaSources.addAll(it.filterNot { it.isNullOrEmpty() })
        }
    }

    fun setArtworkSource(@DrawableRes resource: Int) {
        artworkView.setImageResource(resource)
    }

    fun setArtworkSource(uri: String?) {
        artworkView.load(uri)
    }

    override fun setPlayer(player: Player?) {
        super.setPlayer(player)
        // Also gives the player to the embedded controller and shows it, so the controller's
        // countdown and volume state follow it; a null player brings the artwork back.
        if (useController) {
            findViewById<PlayerControlView?>(R.id.exo_controller)?.let {
                it.show()
                it.player = player
            }
        }
        if (player == null) {
            artworkView.visibility = View.VISIBLE
        }
    }

    // EventListener start
    override fun onPlaybackStateChanged(state: Int) {
        Timber.d("===============" + ExoPlayerManager.getSharedPlayerManager(context).playbackState)
    }
    // EventListener end

    fun play() {
        Timber.d("===============play")
        val sharedPlayerManager = ExoPlayerManager.getSharedPlayerManager(context)
        sharedPlayerManager.repeatMode(Player.REPEAT_MODE_ALL)
        sharedPlayerManager.addPlayerEventListener(this)
        // Preparation depends on setMediaSources returning true, but play() and the view switch
        // happen either way.
        if (sharedPlayerManager.setMediaSources(mediaSources)) {
            sharedPlayerManager.prepare()
        }
        sharedPlayerManager.play()
        sharedPlayerManager.switchTargetView(this)
        artworkView.visibility = View.GONE
    }

    fun pause() {
        Timber.d("===============pause")
        val sharedPlayerManager = ExoPlayerManager.getSharedPlayerManager(context)
        sharedPlayerManager.removePlayerEventListener(this)
        sharedPlayerManager.pause()
        artworkView.visibility = View.VISIBLE
        sharedPlayerManager.switchTargetView(null)
    }

    /**
     * True after play() and false after pause() or setPlayer(null), since those are the calls that
     * change artwork visibility.
     */
    fun isPlay(): Boolean {
        return artworkView.visibility != View.VISIBLE
    }

    fun getController(): PlayerControlView? {
        return findViewById<PlayerControlView?>(R.id.exo_controller)
    }

    fun toggleVolume() {
        getController()?.run {
            if (this is ExoCustomControllerView) {
                this.toggleVolume()
            } else {
                val sharedPlayerManager = ExoPlayerManager.getSharedPlayerManager(this@ExoCustomPlayerView.context)
                // Fallback for other controllers: any nonzero volume, such as 0.5, becomes 0, and
                // 0 becomes 1.
                sharedPlayerManager.setVolume(if (sharedPlayerManager.volume == 0f) 1f else 0f)
            }
        }
    }
}
