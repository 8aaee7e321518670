/*
 * Shows its inflated text as HTML. The text from the layout is read once in init, parsed with
 * Html.fromHtml and set back; text set later is displayed without parsing.
 */
package com.renbeno.core.widget.textview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val html = text.toString()
        @Suppress("DEPRECATION")
        text = Html.fromHtml(html)
    }

}
