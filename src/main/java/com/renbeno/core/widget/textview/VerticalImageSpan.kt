package com.renbeno.core.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** An ImageSpan drawn centred on the text line's height rather than sitting on the baseline. */
class VerticalImageSpan : ImageSpan {

    constructor(drawable: Drawable) : super(drawable)

    constructor(context: Context, @DrawableRes resourceId: Int) : super(context, resourceId)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val centerY = fontFm.ascent + fontHeight / 2
            // The line grows to fit a taller image; a smaller one keeps the font's height.
            fm.ascent = minOf(fontFm.ascent, centerY - rect.height() / 2)
            fm.top = fm.ascent
            fm.descent = maxOf(fontFm.descent, centerY + rect.height() / 2)
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
