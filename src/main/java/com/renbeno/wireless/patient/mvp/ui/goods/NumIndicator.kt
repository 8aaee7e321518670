/*
 * Measures to a fixed 36 by 18 dp badge, scaled by screen density, and to zero size when the
 * banner has one page or none, so a single image shows no indicator. Each draw repaints the pill
 * and label from the banner config.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.youth.banner.indicator.BaseIndicator

/** The banner's page indicator as text: "current/total" on a translucent rounded badge. */
class NumIndicator(context: Context) : BaseIndicator(context) {

    private val density = resources.displayMetrics.density
    private val badgeWidth = (36 * density).toInt()
    private val badgeHeight = (18 * density).toInt()
    private val background = RectF()

    init {
        mPaint.textSize = 11 * density
        mPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (config.indicatorSize <= 1) setMeasuredDimension(0, 0) else setMeasuredDimension(badgeWidth, badgeHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        background.set(0f, 0f, width.toFloat(), height.toFloat())
        mPaint.color = Color.parseColor("#66000000")
        canvas.drawRoundRect(background, height / 2f, height / 2f, mPaint)
        mPaint.color = Color.WHITE
        // Shifts the baseline by half of descent plus ascent so the glyphs sit centred vertically;
        // ascent is negative, so this moves the baseline down.
        val baseline = height / 2f - (mPaint.descent() + mPaint.ascent()) / 2
        // currentPosition is 0-based. Example: the second of five pages shows "2/5".
        canvas.drawText("${config.currentPosition + 1}/$count", width / 2f, baseline, mPaint)
    }
}
