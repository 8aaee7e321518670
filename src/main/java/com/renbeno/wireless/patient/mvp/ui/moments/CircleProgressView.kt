/*
 * Draws a circular progress ring. A full background ring is drawn first, then a progress arc over
 * it in a second color, starting at the left side of the circle and sweeping clockwise. Initial
 * values come from styled attributes. onSizeChanged fits the ring's bounds to the padded view.
 * setProgress either redraws at once or animates to the new value, redrawing on every frame.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.renbeno.wireless.patient.R

class CircleProgressView : View {

    private var oval = RectF()

    private var max: Int = 0
    private var progress: Int = 0
    private val strokeWidth: Float
    private val progressColor: Int
    private val strokeColor: Int

    private var duration: Long
    private val paint: Paint

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        max = a.getInt(R.styleable.CircleProgressView_max, 100)
        progress = a.getInt(R.styleable.CircleProgressView_progress, 0)
        strokeWidth = a.getDimension(R.styleable.CircleProgressView_strokeWidth, 0.0f)
        strokeColor = a.getColor(R.styleable.CircleProgressView_strokeColor, -0x777778)
        progressColor = a.getColor(R.styleable.CircleProgressView_progressColor, -0x10000)
        duration = a.getInt(R.styleable.CircleProgressView_duration, 300).toLong()
        a.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        oval.setEmpty()
        oval.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            w - paddingRight.toFloat(),
            h - paddingBottom.toFloat()
        )
        // The stroke is centered on the oval's edge, so insetting by half its width keeps it
        // inside the padding. For example, a 100px view with no padding and a 10px stroke gives an
        // oval from 5 to 95.
        oval.inset(strokeWidth / 2, strokeWidth / 2)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        paint.color = strokeColor
        canvas?.drawArc(oval, 0f, 360f, false, paint)

        paint.color = progressColor
        // The sweep is progress/max of a full turn: progress 25 with max 100 gives 90°.
        canvas?.drawArc(oval, 180f, progress.toFloat() / max * 360f, false, paint)
    }


    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * This does not redraw, so the new max only shows on the next draw.
     */
    fun setMax(max: Int) {
        this.max = max
    }

    fun setProgress(progress: Int) {
        // A duration of 0 skips animation and shows the value on the next draw.
        if (this.duration == 0L) {
            this.progress = progress
            this.postInvalidate()
        } else {
            // The animation starts from the value shown at the moment of the call.
            var animator = ValueAnimator.ofInt(this.progress, progress)
            animator.setDuration(this.duration)
            animator.addUpdateListener { animation ->
                this@CircleProgressView.progress = animation.animatedValue as Int
                this@CircleProgressView.postInvalidate()
            }
            animator.start()
        }
    }

}
