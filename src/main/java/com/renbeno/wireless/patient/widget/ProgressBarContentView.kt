/*
 * Lays out three children from left to right at construction: a fixed-width label, a bar that
 * stretches over the remaining width, and a right-aligned value text. Each setter touches only its
 * own child, so the setters can be called in any order and as often as needed.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** One statistics row: a label on the left, a horizontal bar of 0-100 and a value text on the right. */
class ProgressBarContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val commentView = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val ratingView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        commentView.setTextColor(Color.parseColor("#3b414a"))
        // The fixed 80dp label width keeps the bars of stacked rows aligned whatever the label
        // text.
        addView(commentView, LayoutParams((80 * density).toInt(), LayoutParams.WRAP_CONTENT))
        progressBar.max = 100
        // Width 0 with weight 1 means the bar gets whatever width the label and the value text
        // leave over.
        addView(progressBar, LayoutParams(0, (6 * density).toInt(), 1f))
        ratingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        ratingView.setTextColor(Color.parseColor("#898989"))
        ratingView.gravity = Gravity.END
        // The minimum width stops short values from widening the bar beyond those of neighbouring
        // rows; longer values still widen the text and narrow the bar.
        ratingView.minWidth = (48 * density).toInt()
        addView(ratingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setComment(comment: String?) {
        // A null comment leaves the label empty.
        commentView.text = comment
    }

    fun setRating(rating: String?) {
        ratingView.text = rating
    }

    /** progress is a percentage; values outside 0-100 are clamped. */
    fun setProgress(progress: Int) {
        // For example, 150 shows a full bar and -3 an empty one.
        progressBar.progress = progress.coerceIn(0, 100)
    }
}
