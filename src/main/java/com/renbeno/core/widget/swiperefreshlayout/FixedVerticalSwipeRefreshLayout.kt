/*
 * Keeps the refresh layout from taking a gesture once it has moved sideways by more than eight
 * times the system touch slop, so horizontally scrolling children still get the events. A down
 * event records the starting x, and each later move is measured against it before the normal
 * intercept logic runs.
 */
package com.renbeno.core.widget.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * The SwipeRefreshLayout captured the horizontally swiped event.
 */
class FixedVerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet?)
    : SwipeRefreshLayout(context, attrs) {

    private val touchSlop: Int
    private var prevX: Float = 0f

    init {
        val c = ViewConfiguration.get(context)
        touchSlop = c.scaledTouchSlop * 8
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // With a scaled slop of 8 px, the limit is 64 px. Returning false leaves the move
                // with the child instead of starting a refresh.
                if (abs(ev.x - prevX) > touchSlop) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
