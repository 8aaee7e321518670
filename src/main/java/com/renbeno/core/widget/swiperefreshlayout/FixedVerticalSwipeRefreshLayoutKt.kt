@file:JvmName("FixedVerticalSwipeRefreshLayoutKt")

package com.renbeno.core.widget.swiperefreshlayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Reduce the sensitivity of swiping a SwipeRefreshLayout.
 * To prevent the whole effects of Pull-Down-List.
 */
fun SwipeRefreshLayout.reduceDragSensitivity() {
    // Throws NoSuchFieldException if the library has no field of this name.
    val touchSlop = SwipeRefreshLayout::class.java.getDeclaredField("mTouchSlop")
    touchSlop.isAccessible = true
    val realTouchSlop = touchSlop.get(this) as Int
    // The factor compounds: a second call gives 64 times the original slop.
    touchSlop.set(this, realTouchSlop * 8)
}
