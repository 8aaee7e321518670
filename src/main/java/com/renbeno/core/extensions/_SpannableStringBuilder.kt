/*
 * Puts an underlined clickable span over whatever builderAction appends, forwarding clicks to
 * clickAction, and returns the same builder so calls can chain.
 */
package com.renbeno.core.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import com.renbeno.core.widget.UnderlineClickableSpan

inline fun SpannableStringBuilder.click(
    crossinline clickAction: (view: View) -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val clickableSpan = object : UnderlineClickableSpan() {
        override fun onClick(widget: View) {
            clickAction.invoke(widget)
        }
    }
    // Start is taken before appending, so the span covers only the new text; INCLUSIVE_EXCLUSIVE
    // lets text inserted at its start join it.
    val start = length
    builderAction.invoke(this)
    setSpan(clickableSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
