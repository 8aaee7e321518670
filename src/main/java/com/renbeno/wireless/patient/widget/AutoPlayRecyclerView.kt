/*
 * Scrolls a RecyclerView forward one page every 5000 ms while it is attached to a window, using
 * the ViewPagerLayoutManager to compute each scroll distance. A touch pauses the timer and lifting
 * the finger restarts it. One self-rescheduling runnable is the only timer, and `start` and
 * `pause` post or remove it.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.leochuan.ViewPagerLayoutManager

class AutoPlayRecyclerView(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs) {
    private var autoPlayRunnable: Runnable? = null
    private var currentPosition = 0
    /**
     * The touch is dispatched first, so the list still scrolls by hand. Only down and up change
     * the timer.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> pause()
            MotionEvent.ACTION_UP -> start()
        }
        return result
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoPlayRunnable = object : Runnable {
            override fun run() {

                // Throws if the layout manager is not a ViewPagerLayoutManager.
                val layoutManager = layoutManager as ViewPagerLayoutManager
                // `currentPosition` only grows, and the offset to that position is taken from the
                // current scroll state.
                val offset = layoutManager.getOffsetToPosition(++currentPosition)
                if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
                    smoothScrollBy(0, offset)
                } else {
                    smoothScrollBy(offset, 0)
                }
                // Reposts itself, so the timer runs until it is removed.
                postDelayed(autoPlayRunnable, 5000)

            }
        }
        start()
    }

    /**
     * Removes the pending runnable so nothing is scheduled after detaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }


    private fun start() {
        postDelayed(autoPlayRunnable, 5000)
    }

    private fun pause() {
        removeCallbacks(autoPlayRunnable)
    }

}
