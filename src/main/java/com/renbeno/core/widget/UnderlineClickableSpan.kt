/*
 * A clickable text span drawn in the paint's link color, underlined only when the constructor flag
 * is true.
 */
package com.renbeno.core.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class UnderlineClickableSpan(private val isUnderlineText: Boolean = false) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = isUnderlineText
    }
}
