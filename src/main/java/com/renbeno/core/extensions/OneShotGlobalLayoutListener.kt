package com.renbeno.core.extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs an action once, on the next global layout of a view, then removes itself. Detaching the
 * view first removes it too, without running the action.
 */
class OneShotGlobalLayoutListener private constructor(
    private val view: View,
    private val runnable: Runnable
) : ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {

    private var viewTreeObserver: ViewTreeObserver = view.viewTreeObserver

    override fun onGlobalLayout() {
        removeListener()
        runnable.run()
    }

    /** Removes the listener without running the action. */
    fun removeListener() {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(v: View) {
        viewTreeObserver = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListener()
    }

    companion object {
        @JvmStatic
        fun add(view: View, runnable: Runnable): OneShotGlobalLayoutListener {
            val listener = OneShotGlobalLayoutListener(view, runnable)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            view.addOnAttachStateChangeListener(listener)
            return listener
        }
    }
}
