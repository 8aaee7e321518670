/*
 * Splits the padded height into 28 equal slots, one per label. Drawing and touch handling use the
 * same slot height, so the label drawn at a spot is the one reported when that spot is touched. A
 * touch stores the slot index in current, which colours that label and suppresses repeated
 * callbacks until the finger enters another slot. Lifting the finger or cancelling resets current
 * to -1. The overlay and the listener are both optional and are set through chainable setters.
 */
package com.renbeno.wireless.patient.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter bar beside a sorted list: draws "↑", A-Z and "#" from top to bottom. Touching or sliding
 * over it reports the letter under the finger (and its position in the bar) each time it changes, and
 * shows that letter in the overlay text view until the finger lifts.
 */
class SideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnIndexTouchedChangedListener {
        fun onIndexChanged(index: String?, position: Int)
    }

    /**
     * 28 entries: index 0 is "↑", indices 1-26 are A-Z and index 27 is "#". The listener receives
     * these indices as positions.
     */
    private val indexes = listOf("↑") + ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var overlay: TextView? = null
    private var listener: OnIndexTouchedChangedListener? = null
    /**
     * -1 means no slot is touched; any other value is the index of the highlighted slot.
     */
    private var current = -1

    fun setOverlayTextView(overlay: TextView?): SideIndexBar {
        this.overlay = overlay
        // Hidden as soon as it is set, so it only appears while a finger is on the bar.
        overlay?.visibility = GONE
        return this
    }

    fun setOnIndexChangedListener(listener: OnIndexTouchedChangedListener?): SideIndexBar {
        this.listener = listener
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is 24dp plus the horizontal padding, resolved against the parent's spec; the
        // height takes what the parent offers.
        val width = (24 * resources.displayMetrics.density).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    /**
     * For example, 560 px of height with no padding gives 20 px per slot; the result is zero or
     * less before layout.
     */
    private fun itemHeight(): Float = (height - paddingTop - paddingBottom).toFloat() / indexes.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = itemHeight()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        indexes.forEachIndexed { i, text ->
            paint.color = if (i == current) Color.parseColor("#2c7bf6") else Color.parseColor("#898989")
            val centerY = paddingTop + item * i + item / 2
            // Shifts the baseline so the text's vertical centre, midway between ascent and
            // descent, sits on the slot's centre.
            canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val item = itemHeight()
                // Before layout the slot height is zero and no index can be computed, so the touch
                // is consumed without reporting anything.
                if (item <= 0) return true
                // Touches past either end are clamped to the first or last slot. With 20 px slots
                // and no padding, y = 45 gives slot 2 ("B") and y = -10 gives slot 0 ("↑").
                val index = ((event.y - paddingTop) / item).toInt().coerceIn(0, indexes.size - 1)
                if (index != current) {
                    current = index
                    val text = indexes[index]
                    overlay?.let {
                        it.text = text
                        it.visibility = VISIBLE
                    }
                    listener?.onIndexChanged(text, index)
                    invalidate()
                }
                // Keeps a scrolling parent from taking over the gesture while the finger slides
                // along the bar.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = -1
                overlay?.visibility = GONE
                invalidate()
                // A real lift counts as a click, but a cancel does not.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
