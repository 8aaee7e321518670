/*
 * Picks which list item should play video as a RecyclerView with a LinearLayoutManager scrolls,
 * and reports each choice through triggerListener as a position, a holder and an auto flag. After
 * attachedToRecyclerView, the first child attach schedules a search 200 ms later, and every return
 * to idle scrolling searches again. A search picks the first visible item whose holder is an
 * ExoPlayerHolder and whose player view is fully visible. During vertical scrolling, the current
 * holder is reported with auto set to false once its player view loses part of its top.
 * currentViewRect is a scratch rectangle shared by the scroll callback and the visibility check.
 */
package com.renbeno.wireless.patient.app.exoplayer

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

class ExoPlayerHelper(private val triggerListener: (position: Int, holder: ExoPlayerHolder?, auto: Boolean) -> Unit) {

    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private val currentViewRect = Rect()
    private var currentHolder: ExoPlayerHolder? = null
    private var currentPosition = RecyclerView.NO_POSITION

    fun attachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            layoutManager = it
            // Looks for the target holder once the first child has been laid out
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {

                override fun onChildViewAttachedToWindow(view: View) {
                    // Removed at once so that only the first attached child schedules the initial
                    // search.
                    recyclerView.removeOnChildAttachStateChangeListener(this)
                    recyclerView.postDelayed(object : Runnable {
                        override fun run() {
                            findTargetViewHolder()
                        }

                    }, 200)
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        findTargetViewHolder()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy != 0 && currentPosition != RecyclerView.NO_POSITION && currentHolder != null) {
                        currentHolder?.getPlayerView()?.getLocalVisibleRect(currentViewRect)
                        // A positive local top means the top of the current player view has
                        // scrolled out of sight; the caller receives auto false for it.
                        if (currentViewRect.top > 0) {//更换掉播放器
                            triggerListener.invoke(currentPosition, currentHolder!!, false)
                        }
                    }
                }
            })
        }
    }

    fun findTargetViewHolder() {
        val mostVisibleItemPercents = recyclerView?.let { recyclerView ->
            layoutManager?.let { getMostVisibleItemPercents(recyclerView, it) }
        }
        if (mostVisibleItemPercents != null) {
            val pos = mostVisibleItemPercents.first
            val holder = mostVisibleItemPercents.second
            currentPosition = pos
            currentHolder = holder
            triggerListener.invoke(pos, holder, true)
        } else {
            // With no fully visible player, currentPosition and currentHolder keep their previous
            // values.
            triggerListener.invoke(RecyclerView.NO_POSITION, null, false)
        }
    }

    private fun getMostVisibleItemPercents(recyclerView: RecyclerView, layoutManager: LinearLayoutManager): Pair<Int, ExoPlayerHolder>? {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        Timber.e(">> getVisibilityPercents, firstVisiblePosition: $firstVisiblePosition, lastVisiblePosition: $lastVisiblePosition")
        // Scans from the top down, so the first holder that is 100 percent visible wins even if a
        // later one is also fully shown.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val holder = getPlayerHolder(recyclerView, position)
            holder?.let {
                Timber.e("getVisibilityPercents, position $position ${holder.getPlayerView()} ")
                if (getViewVisibilityPercents(it.getPlayerView()) == VISIBILITY_100_PERCENT) {
                    Timber.e("<< getVisibilityPercents, position $position ${holder.getPlayerView()} ")
                    return position to it
                }
            }
        }
        return null
    }

    private fun getPlayerHolder(recyclerView: RecyclerView, position: Int): ExoPlayerHolder? {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        return holder as? ExoPlayerHolder
    }

    private fun getViewVisibilityPercents(view: View?): Int {
        // Returns the share of the view's height that is on screen as a whole percentage.
        if (view == null) return 0
        view.getLocalVisibleRect(currentViewRect)// 获取可见区域大小和偏移位置

        val height = view.height
        if (height == 0) return 0

        if (currentViewRect.bottom < 0) return 0

        return when {
            // Top cut off: a height of 400 with a rect top of 100 gives 300 * 100 / 400 = 75.
            viewIsPartiallyHiddenTop(currentViewRect) -> {
                ((height - currentViewRect.top) * VISIBILITY_100_PERCENT) / height
            }
            // Bottom cut off: the expression reduces to rect.bottom * 100 / height, so a bottom of
            // 300 with a height of 400 gives 75.
            viewIsPartiallyHiddenBottom(currentViewRect, height) -> {
                (height - (height - currentViewRect.bottom)) * VISIBILITY_100_PERCENT / height
            }
            else -> VISIBILITY_100_PERCENT
        }
    }

    private fun viewIsPartiallyHiddenBottom(viewRect: Rect, height: Int): Boolean {
        return MOST_VISIBLE_TOP_OFFSET <= viewRect.bottom && height > viewRect.bottom
    }

    private fun viewIsPartiallyHiddenTop(viewRect: Rect): Boolean {
        return viewRect.top > 0
    }

    fun detachedFromRecyclerView(recyclerView: RecyclerView) {
        // After this, findTargetViewHolder reports NO_POSITION with a null holder.
        this.recyclerView = null
        this.layoutManager = null
    }

    companion object {
        private const val VISIBILITY_100_PERCENT = 100
        private const val MOST_VISIBLE_TOP_OFFSET = 1
    }
}
