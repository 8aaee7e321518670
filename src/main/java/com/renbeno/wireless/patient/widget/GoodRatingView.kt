/*
 * Builds its five rows once, at construction, and keeps each row's bar in bars in the order drawn,
 * so list index 0 is the five-star bar and index 4 the one-star bar. updateRatingProgress is the
 * only way values reach the bars, and until it is called every bar shows 0.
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

/**
 * The spread of ratings: one row per star level from five stars down to one, each with a bar of 0-100.
 * updateRatingProgress takes the five percentages in that order.
 */
class GoodRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled only by the init loop, with one bar per star level; a bar's position here matches its
     * row's position from the top.
     */
    private val bars = ArrayList<ProgressBar>()

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        // stars counts 5, 4, 3, 2, 1, so the first row added (the topmost) is the five-star row.
        for (stars in 5 downTo 1) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            val label = TextView(context)
            label.text = "★".repeat(stars)
            label.gravity = Gravity.END
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            label.setTextColor(Color.parseColor("#ffb400"))
            // The fixed 56dp label width makes every bar start at the same x, whether its label
            // shows one star or five.
            row.addView(label, LayoutParams((56 * density).toInt(), LayoutParams.WRAP_CONTENT))
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = 100
            // Width 0 with weight 1 gives the bar all the row width left after the label and the
            // margin.
            val barParams = LayoutParams(0, (4 * density).toInt(), 1f)
            barParams.marginStart = (8 * density).toInt()
            row.addView(bar, barParams)
            bars.add(bar)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun updateRatingProgress(progress: List<Int>) {
        // Missing entries become 0 and out-of-range ones are clamped: [80, 120, -5] gives bars of
        // 80, 100, 0, 0, 0, and entries past the fifth are ignored.
        bars.forEachIndexed { index, bar ->
            bar.progress = progress.getOrNull(index)?.coerceIn(0, 100) ?: 0
        }
    }
}
