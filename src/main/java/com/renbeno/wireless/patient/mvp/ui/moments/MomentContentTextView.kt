package com.renbeno.wireless.patient.mvp.ui.moments

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text of a moment: folded to [FOLDED_LINES] lines until expanded. [getMaxLines] reports how
 * many lines the whole text takes at the view's width, once it is laid out.
 */
class MomentContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface GetMaxLines {
        fun onMaxLines(maxLines: Int)
    }

    var expanded = false
        private set

    init {
        maxLines = FOLDED_LINES
    }

    fun expand(expand: Boolean) {
        expanded = expand
        maxLines = if (expand) Int.MAX_VALUE else FOLDED_LINES
    }

    /** Calls [callback] with the unfolded line count after the next layout pass. */
    fun getMaxLines(callback: GetMaxLines) {
        post { callback.onMaxLines(fullLineCount()) }
    }

    private fun fullLineCount(): Int {
        val content = text ?: return 0
        val width = width - compoundPaddingLeft - compoundPaddingRight
        if (width <= 0) return lineCount
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(content, 0, content.length, paint, width)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
        }
        return layout.lineCount
    }

    companion object {
        const val FOLDED_LINES = 7
    }
}
