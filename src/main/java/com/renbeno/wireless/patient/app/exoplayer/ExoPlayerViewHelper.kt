/*
 * Plays video inline in a RecyclerView list with one shared player and one shared PlayerView,
 * moving the view into whichever row is fully visible. attachToRecyclerView must run first: it
 * builds the disk cache, the media source factory, the player and the view, and hooks scroll,
 * attach and playback listeners that call play, pause and addPlayerView. play picks the first
 * fully visible row, loads its URLs and prepares the player. The view is inserted into that row's
 * container only once playback reaches the ready state, and the row's cover stays shown until
 * then. isPlayerViewAdded, playerRootView and the container and cover fields are the state these
 * steps share, and detachedFromRecyclerView releases the cache and player.
 */
package com.renbeno.wireless.patient.app.exoplayer

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import timber.log.Timber

/**
 * mediaItems maps a row to the URLs queued as one playlist when that row is selected; an empty
 * list leaves the row showing its cover with nothing prepared.
 */
class ExoPlayerViewHelper constructor(
    private val context: Context,
    private val mediaItems: (ExoPlayerViewHolder) -> List<String>,
) {
    /**
     * Reused by every getViewVisibilityPercents call and overwritten each time, so its contents
     * hold only for the view measured last.
     */
    private val viewRect = Rect()

    private var cache: Cache? = null
    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null
    /**
     * Built in attachToRecyclerView and nulled in detachedFromRecyclerView; play dereferences
     * mediaSourceFactory with !!, so play needs to run between those two calls.
     */
    private var mediaSourceFactory: MediaSourceFactory? = null

    private var player: SimpleExoPlayer? = null
    /**
     * itemView of the row that currently owns the player; play compares it by identity to skip
     * reloading, and the detach listener compares it to pause when that row leaves the window.
     */
    private var playerRootView: View? = null
    private var playerContainerView: FrameLayout? = null
    private var playerView: PlayerView? = null
    private var playerCoverView: View? = null

    /**
     * True while playerView sits inside a container; set only by addPlayerView, cleared by
     * removePlayerView and detachedFromRecyclerView, and it gates both resetPlayerView and the
     * early return in play.
     */
    private var isPlayerViewAdded = false
    /**
     * Copied from playWhenReady so each later play call starts its newly prepared playlist the
     * same way.
     */
    private var autoPlay = true

    fun attachToRecyclerView(recyclerView: RecyclerView, playWhenReady: Boolean = true) {
        // Visible-position lookups need a LinearLayoutManager; with any other layout manager the
        // method returns and nothing is built or hooked.
        val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        autoPlay = playWhenReady
        httpDataSourceFactory = DefaultHttpDataSourceFactory()
        // NoOpCacheEvictor deletes no entries, so downloaded videos under cacheDir/videos
        // accumulate for as long as the cache lives.
        cache = SimpleCache(
            context.cacheDir.resolve("videos"),
            NoOpCacheEvictor(),
            ExoDatabaseProvider(context)
        )
        // On cache errors reads go straight to the network, and requests with unset length bypass
        // the cache.
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache!!)
            .setUpstreamDataSourceFactory(httpDataSourceFactory!!)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR or CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS)
        mediaSourceFactory =
            ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    context,
                    cacheDataSourceFactory!!
                )
            )

        player = SimpleExoPlayer.Builder(context)
            .build()
            .apply {
                setPlayWhenReady(playWhenReady)
            }

        playerView = PlayerView(context).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = true
            player = this@ExoPlayerViewHelper.player
        }

        // Selection runs only when scrolling comes to rest, not on every scroll offset.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    play(view, linearLayoutManager)
                }
            }
        })

        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = Unit
            // Pauses and removes the view when the row owning the player leaves the window, so the
            // view does not stay inside an off-screen row.
            override fun onChildViewDetachedFromWindow(view: View) {
                playerRootView?.let {
                    if (it == view) {
                        pause()
                    }
                }
            }
        })

        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // One-shot: on the first child attach it unregisters itself and, after 500 ms, picks
            // the initial row, since no scroll event has yet happened to trigger play.
            override fun onChildViewAttachedToWindow(view: View) {
                recyclerView.removeOnChildAttachStateChangeListener(this)
                recyclerView.postDelayed({
                    play(recyclerView, linearLayoutManager)
                }, 500)
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })

        player?.addListener(object : Player.EventListener {
            override fun onPlaybackStateChanged(state: Int) {
                // The view is inserted only once the new sources are ready; until then the row's
                // cover stays visible.
                if (state == Player.STATE_READY) {
                    addPlayerView()
                }
            }
        })
    }

    /**
     * Releases the cache and player and clears the factories and flag, so attachToRecyclerView
     * must run again before any further playback.
     */
    fun detachedFromRecyclerView(recyclerView: RecyclerView) {
        httpDataSourceFactory = null
        cache?.release()
        cache = null
        cacheDataSourceFactory = null
        mediaSourceFactory = null
        playerView?.player = null
        playerView = null
        player?.release()
        player = null
        isPlayerViewAdded = false
    }

    private fun play(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        val viewHolder = findMostVisibleViewHolder(recyclerView, layoutManager)
        if (viewHolder != null) {
            // Same row already showing the player: keep playing instead of reloading its sources.
            if (viewHolder.itemView === playerRootView && isPlayerViewAdded) return
            // Runs before the container and cover fields are overwritten, because resetPlayerView
            // shows the previous row's cover and removes the view from it.
            resetPlayerView()

            playerRootView = viewHolder.itemView
            playerContainerView = viewHolder.playerContainerView
            playerCoverView = viewHolder.coverView
            playerCoverView?.isVisible = true

            val items = mediaItems(viewHolder)
            Timber.d("================$items")
            if (playerContainerView != null && items.isNotEmpty()) {
                player?.apply {
                    // The true argument resets the position, so each newly selected row starts
                    // from the beginning of its first URL.
                    setMediaSources(
                        items.map { url ->
                            mediaSourceFactory!!.createMediaSource(MediaItem.fromUri(url))
                        },
                        true
                    )
                }
                // Reaching READY fires the listener set in attachToRecyclerView, which then adds
                // playerView to this container.
                player?.prepare()
                player?.playWhenReady = autoPlay
            }
        }
    }

    /**
     * Puts the view back into the last selected container and turns playback on regardless of
     * autoPlay.
     */
    fun resume() {
        addPlayerView()
        player?.setPlayWhenReady(true)
    }

    /**
     * Also removes the view and shows the cover; nothing happens unless the view is currently
     * added.
     */
    fun pause() {
        resetPlayerView()
    }

    private fun addPlayerView() {
        // The guard stops a second addView of the same view, which would throw because it already
        // has a parent.
        if (!isPlayerViewAdded) {
            playerContainerView?.addView(
                playerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            isPlayerViewAdded = true
        }
        // Rebinds the player because removePlayerView clears it.
        playerView?.player = player
        playerView?.requestFocus()
        playerView?.isVisible = true
        playerView?.alpha = 1f
        playerContainerView?.isVisible = true
        playerCoverView?.isVisible = false
    }

    private fun removePlayerView(playerView: PlayerView) {
        // Works from the view's actual parent rather than playerContainerView, so removal still
        // succeeds after that field points at a new row.
        val parent = playerView.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(playerView)
        if (index >= 0) {
            playerView.player = null
            parent.removeViewAt(index)
            isPlayerViewAdded = false
        }
    }

    private fun resetPlayerView() {
        if (isPlayerViewAdded && playerView != null) {
            player?.pause()
            removePlayerView(playerView!!)
            playerView?.isInvisible = true
            playerCoverView?.isVisible = true
        }
    }

    private fun findMostVisibleViewHolder(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager
    ): ExoPlayerViewHolder? {
        // Scans visible positions top to bottom and returns the first player row whose container
        // is 100 percent visible, not the one with the largest share; null if none qualifies.
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        Timber.e(">> findMostVisibleItem, firstVisiblePosition: $firstVisiblePosition, lastVisiblePosition: $lastVisiblePosition")
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val viewHolder = findPlayerViewHolder(recyclerView, position)
            if (viewHolder != null) {
                val playerContainerView = viewHolder.playerContainerView
                val atTopPercents = getViewVisibilityPercents(playerContainerView)
                Timber.e("<< findMostVisibleItem, position: $position, percents: $atTopPercents, viewHolder: $viewHolder")
                if (atTopPercents == 100) {
                    return viewHolder
                }
            }
        }
        Timber.e("<< findMostVisibleItem, not find 100 percents visibility list-item")
        return null
    }

    private fun findPlayerViewHolder(recyclerView: RecyclerView, position: Int): ExoPlayerViewHolder? {
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
        // Rows of other types give null and are skipped by the caller.
        return viewHolder as? ExoPlayerViewHolder
    }

    // Returns how much of the view's height is visible, in percent.
    private fun getViewVisibilityPercents(view: View?): Int {
        if (view == null) {
            return 0
        }
        val totalHeight: Int = view.height
        if (totalHeight == 0) {
            return 0
        }
        // Fills viewRect with the visible part in the view's own coordinates: top above 0 means
        // the top is clipped, bottom below the height means the bottom is clipped.
        view.getLocalVisibleRect(viewRect)
        Timber.e("viewRect: $viewRect")

        if (viewRect.bottom < 0) {
            return 0
        }
        val visibleHeight: Int
        // Example: height 400 with top 100 gives 300 visible pixels, which is 75 percent.
        visibleHeight = if (viewRect.top > 0) {
            totalHeight - viewRect.top
        } else if (1 <= viewRect.bottom && totalHeight > viewRect.bottom) {
            // Example: bottom 300 with height 400 gives 300 visible pixels, which is 75 percent.
            viewRect.bottom
        } else {
            // Any other rect, such as top 0 with bottom equal to the height, counts as fully
            // visible.
            return 100
        }
        // Integer division truncates, so 399 of 400 pixels gives 99 and only a fully visible view
        // reaches 100.
        return visibleHeight * 100 / totalHeight
    }

    /**
     * Rows that can host the player; a null playerContainerView scores 0 visibility, so that row
     * is never selected.
     */
    abstract class ExoPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val playerContainerView: FrameLayout?
        abstract val coverView: View?
    }
}
