/*
 * TextView helpers that set compound drawables from resource ids or Drawables, run an action for
 * one IME action id, and wrap the view in TextChangedLiveData.
 */
package com.renbeno.core.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.DrawableRes

fun TextView.setCompoundDrawables(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0,
    // the name some screens give the right (end) drawable
    @DrawableRes end: Int = right
) {
    // The relative setter is used, so the right/end id lands on the end side, which is left in
    // right-to-left layouts; 0 means no drawable.
    setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, end, bottom)
}

fun TextView.setCompoundDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom)
}

fun TextView.onEditorAction(
    actionId: Int,
    action: () -> Boolean
) {
    // Replaces any earlier editor-action listener; other action ids return false, so default
    // handling still runs.
    setOnEditorActionListener { _, id, _ ->
        when (actionId) {
            id -> action.invoke()
            else -> false
        }
    }
}

fun TextView.textChanges(): TextChangedLiveData = TextChangedLiveData(this)
