package com.renbeno.core.extensions

import android.view.View

/**
 * Sets one click listener on the children with the given ids (on this view itself when none is
 * given). Clicks closer together than period ms, on any of them, are dropped after the first.
 */
fun View.setDebouncingClickListener(listener: (View) -> Unit, vararg ids: Int, period: Long = 500) {
    var lastClick = 0L
    val click = View.OnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= period) {
            lastClick = now
            listener(view)
        }
    }
    if (ids.isEmpty()) {
        setOnClickListener(click)
    } else {
        ids.forEach { id -> findViewById<View>(id)?.setOnClickListener(click) }
    }
}
